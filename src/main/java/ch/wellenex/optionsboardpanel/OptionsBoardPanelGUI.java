package ch.wellenex.optionsboardpanel;

import ch.wellenex.OptionsBoardPanel;
import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfElement;
import ch.wellenex.util.Babelfish;
import ch.wellenex.xml.XmlException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Main window: the list of the board's Kf elements, and beside it the values of the selected one.
 */
public class OptionsBoardPanelGUI extends JFrame {

	private static final long serialVersionUID = 7920146013385261604L;
	private OptionsBoardPanelDocument document;
	private JList<KfElement> kfList;
	private OptionsBoardElementPanel elementPanel = new OptionsBoardElementPanel();
	private JScrollPane elementScrollPane;

	/**
	 * create the main window
	 * 
	 * @param titleKey
	 *            Babelfish key of the title
	 * @param document
	 *            the opened board
	 */
	public OptionsBoardPanelGUI(String titleKey, OptionsBoardPanelDocument document) {
		super(Babelfish.getString(titleKey));
		this.document = document;
		kfList = new JList<KfElement>(document.getKfElements().toArray(new KfElement[0]));
		if (OptionsBoardPanel.isKfColorsOn()) {
			kfList.setCellRenderer(new OptionsBoardListCellRenderer());
		}
		kfList.addListSelectionListener(e -> {
			if (kfList.getSelectedValue() != null) {
				elementPanel.init(kfList.getSelectedValue());
			}
		});
		// the element panel keeps its rows at their height, at the top
		JPanel _p = new JPanel(new BorderLayout());
		_p.add(elementPanel, BorderLayout.NORTH);
		elementScrollPane = new JScrollPane(_p);
		elementScrollPane.setPreferredSize(new Dimension(
				OptionsBoardPanel.getIntProperty(OptionsBoardPanel.KEY_DEFAULT_ELEMENT_WINDOW_WIDTH, 300), 300));
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(kfList), elementScrollPane);
		splitPane.setResizeWeight(1);
		getContentPane().add(splitPane);
		setLocation(OptionsBoardPanel.getIntProperty(OptionsBoardPanel.KEY_DEFAULT_MAIN_WINDOW_POS_X, 0),
				OptionsBoardPanel.getIntProperty(OptionsBoardPanel.KEY_DEFAULT_MAIN_WINDOW_POS_Y, 0));
		// the width inside the window's border, which stays the same when the border is known only
		// after the window is shown
		int width = OptionsBoardPanel.getIntProperty(OptionsBoardPanel.KEY_DEFAULT_MAIN_WINDOW_WIDTH, 0);
		if (width > 0) {
			getContentPane().setPreferredSize(new Dimension(width, getContentPane().getPreferredSize().height));
		}
	}

	/**
	 * save the board and the settings, then exit
	 * 
	 * @param problemsOccurred
	 *            nothing is saved
	 * @param discardChanges
	 *            the board is not saved, the settings are
	 */
	public void closeBpOptions(boolean problemsOccurred, boolean discardChanges) {
		if (problemsOccurred) {
			System.exit(OptionsBoardPanel.EXIT_NO_SAVING);
		}
		if (!discardChanges) {
			try {
				document.save();
			} catch (XmlException e) {
				JOptionPane.showMessageDialog(null, Babelfish.getString("ErrorMsgs.SavingXmlFile"),
						Babelfish.getString("Titles.Application"), JOptionPane.ERROR_MESSAGE);
				System.exit(OptionsBoardPanel.EXIT_ERROR_SAVING_DATA);
			}
		}
		File _f = document.getFile().getAbsoluteFile();
		OptionsBoardPanel.setProperty(OptionsBoardPanel.KEY_XML_PATH, _f.getParent());
		OptionsBoardPanel.setProperty(OptionsBoardPanel.KEY_XML_FILE_NAME, _f.getName());
		OptionsBoardPanel.setProperty(OptionsBoardPanel.KEY_DEFAULT_MAIN_WINDOW_POS_X, String.valueOf(getX()));
		OptionsBoardPanel.setProperty(OptionsBoardPanel.KEY_DEFAULT_MAIN_WINDOW_POS_Y, String.valueOf(getY()));
		OptionsBoardPanel.setProperty(OptionsBoardPanel.KEY_DEFAULT_MAIN_WINDOW_WIDTH,
				String.valueOf(getContentPane().getWidth()));
		OptionsBoardPanel.setProperty(OptionsBoardPanel.KEY_DEFAULT_ELEMENT_WINDOW_WIDTH,
				String.valueOf(elementScrollPane.getWidth()));
		try {
			OptionsBoardPanel.saveProperties();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, Babelfish.getString("ErrorMsgs.SavingAppOptions"),
					Babelfish.getString("Titles.Application"), JOptionPane.ERROR_MESSAGE);
			System.exit(OptionsBoardPanel.EXIT_ERROR_SAVING_CONFIG);
		}
		System.exit(OptionsBoardPanel.EXIT_NORMAL);
	}
}
