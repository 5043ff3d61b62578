package ch.wellenex.optionsboardpanel;

import ch.wellenex.components.FormattedTextField;
import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfDataElement;
import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfElement;
import ch.wellenex.xml.StringIdController;

import java.awt.GridLayout;
import java.text.NumberFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Shows the values of one Kf element, a label and a control for each data element, chosen by the
 * data element's type attribute.
 */
public class OptionsBoardElementPanel extends OptionsBoardDataPanel {

	private static final long serialVersionUID = 4409731986254301187L;

	public OptionsBoardElementPanel() {
		super();
		setLayout(new GridLayout(0, 2));
	}

	@Override
	public void init(KfElement node) {
		// The controls of the element shown before are dropped, so their listeners can no longer
		// write to it.
		removeAll();
		for (KfDataElement kfDataElement : node.getKfDataElements()) {
			add(new JLabel(kfDataElement.getName()));
			String type = kfDataElement.getAttribute("type");
			if (type.equals("int")) {
				FormattedTextField integerField = new FormattedTextField(NumberFormat.getIntegerInstance());
				connectIntegerField(integerField, kfDataElement);
				add(integerField);
			} else if (type.equals("double")) {
				FormattedTextField doubleField = new FormattedTextField(NumberFormat.getNumberInstance());
				connectDoubleField(doubleField, kfDataElement);
				add(doubleField);
			} else if (type.equals("choice")) {
				String[] items = kfDataElement.getAttribute("items").split(",");
				String ids = kfDataElement.getAttribute("ids");
				JComboBox<String> chooser = new JComboBox<String>(items);
				if (ids.length() > 0) {
					connectChooserCtrl(chooser, kfDataElement, new StringIdController(ids.split(","), items));
				} else {
					connectChooserCtrl(chooser, kfDataElement);
				}
				add(chooser);
			} else {
				FormattedTextField textField = new FormattedTextField();
				connectTextField(textField, kfDataElement);
				add(textField);
			}
		}
		revalidate();
		repaint();
	}
}
