package ch.wellenex;

import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument;
import ch.wellenex.optionsboardpanel.OptionsBoardPanelGUI;
import ch.wellenex.util.Babelfish;
import ch.wellenex.util.PropertiesExt;
import ch.wellenex.xml.XmlException;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class OptionsBoardPanel {
	public static final int EXIT_NORMAL = 0; // application terminated normally
	public static final int EXIT_NO_SAVING = 128; // no saving has been executed after problems with board options occurred
	public static final int EXIT_NO_FILENAME = 240; // no filename (for the XML file to load) has been specified
	public static final int EXIT_XML_FILE_ERROR = 241; // exception occurred when reading XML file
	public static final int EXIT_XML_DATA_ERROR = 242; // exception occurred when working with data from XML file
	public static final int EXIT_ERROR_SAVING_CONFIG = 243; // error occurred when saving configuration file
	public static final int EXIT_ERROR_SAVING_DATA = 244; // error occurred when saving data to XML file
	public static final int EXIT_ERROR_UNKNOWN = 254; // application terminated due to unexpected exception
	public static final int EXIT_ERROR_SYSTEM = 255; // application terminated due to system error
	public static final String KEY_XML_FILE_NAME = "XmlFileName"; // last used XML data file
	public static final String KEY_XML_PATH = "XmlPath"; // last path used for XML data file
	public static final String KEY_DEFAULT_MAIN_WINDOW_WIDTH = "MainWindowWidth";
	public static final String KEY_DEFAULT_ELEMENT_WINDOW_WIDTH = "ElementWindowWidth";
	public static final String KEY_DEFAULT_MAIN_WINDOW_POS_X = "MainWindowPosX"; // x position where main window of next board will appear
	public static final String KEY_DEFAULT_MAIN_WINDOW_POS_Y = "MainWindowPosY"; // y position where main window of next board will appear
	public static final String KEY_APP_LANGUAGE = "Language"; // language code (see Babelfish and Locale)
	public static final String KEY_APP_COUNTRY = "Country"; // country code (see Babelfish and Locale)
	public static final String KEY_KF_SORT_ORDER = "KfSortOrder";
	public static final String KEY_KF_COLORS_ON = "KfColorsOn";
	private static final String BUNDLE_NAME = "resources.OptionsBoardPanel"; //$NON-NLS-1$
	private static final String PROPERTIES_FILENAME = "optionsboardpanel.properties";
	private static final PropertiesExt PROPERTIES = new PropertiesExt();
	private static boolean PROPERTIES_CHANGED;
	private static File PROPERTIES_FILE;
	private OptionsBoardPanelGUI frame;
	private OptionsBoardPanelDocument xmlDocument;
	private static int KF_SORT_ORDER;
	private static int KF_COLORS_ON;

	// ///////////////////////////// //
	// section for static methods //
	// ///////////////////////////// //

	/**
	 * save properties to file
	 * 
	 * @throws IOException
	 */
	public static void saveProperties() throws IOException {
		// Writes only when a value was set through setProperty, or when the properties file was
		// missing under the given path; otherwise the file is left untouched.
		if (PROPERTIES_CHANGED) {
			FileOutputStream ostream = new FileOutputStream(PROPERTIES_FILE);
			PROPERTIES.store(ostream, "Options of the OptionsBoardPanel Application");
			ostream.close();
		}
	}

	/**
	 * set property
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public static void setProperty(String propertyName, String propertyValue) {
		PROPERTIES.setProperty(propertyName, propertyValue);
		PROPERTIES_CHANGED = true;
	}

	/**
	 * get property
	 * 
	 * @param propertyName
	 * @return String
	 */
	public static String getProperty(String propertyName) {
		return PROPERTIES.getProperty(propertyName);
	}

	/**
	 * get property as int
	 * 
	 * @param propertyName
	 * @param defaultVal
	 *            value to be used if property does not exist
	 * @return value of the property
	 */
	public static int getIntProperty(String propertyName, int defaultVal) {
		return PROPERTIES.getIntProperty(propertyName, defaultVal);
	}

	/**
	 * @param propertyName
	 */
	public static void removeProperty(String propertyName) {
		PROPERTIES.remove(propertyName);
	}

	/**
	 * @return true if kf sorting is on
	 */
	public static boolean isKfSorting() {
		// Any nonzero value turns sorting on; main reads a missing key as 0, so sorting is off by
		// default.
		return KF_SORT_ORDER != 0;
	}

	/**
	 * @return true if kf colors are used
	 */
	public static boolean isKfColorsOn() {
		return KF_COLORS_ON != 0;
	}

	// ///////////////////////////// //
	// section for main method //
	// ///////////////////////////// //

	public static void main(String[] args) {
		String[] _sa = null;
		// default texts, until the properties choose a language
		Babelfish.setBaseName(BUNDLE_NAME);
		Babelfish.setLanguage("");
		/*
		 * create properties
		 */
		if (args.length == 2) {
			// load properties from the given path
			String path = args[0];
			String name = args[1];
			_sa = new String[] { path, name };
			PROPERTIES_CHANGED = false;
			PROPERTIES_FILE = new File(path, PROPERTIES_FILENAME);

			try {
				FileInputStream istream;
				if (PROPERTIES_FILE.exists()) {
					istream = new FileInputStream(PROPERTIES_FILE);
				} else {
					// relative filename resolves against the working directory
					istream = new FileInputStream(PROPERTIES_FILENAME);
					// Defaults are read from the working directory, and the flag is set so a later
					// save writes them to the given path, because PROPERTIES_FILE still points
					// there.
					PROPERTIES_CHANGED = true;
				}

				PROPERTIES.load(istream);
				istream.close();

			} catch (IOException ex) {
				JOptionPane.showMessageDialog(null, Babelfish.getString("ErrorMsgs.ReadingAppOptions"),
						Babelfish.getString("Titles.ReadingAppOptions"), JOptionPane.ERROR_MESSAGE);
			}
			String _s = PROPERTIES.getProperty(OptionsBoardPanel.KEY_APP_LANGUAGE, "");
			String _s2 = PROPERTIES.getProperty(OptionsBoardPanel.KEY_APP_COUNTRY, "");
			// set language AFTER loading the properties!
			Babelfish.setLanguage(_s, _s2);
			// Both flags are read once at startup, so later property changes do not affect them
			// until the next start.
			KF_SORT_ORDER = PROPERTIES.getIntProperty(OptionsBoardPanel.KEY_KF_SORT_ORDER, 0);
			KF_COLORS_ON = PROPERTIES.getIntProperty(OptionsBoardPanel.KEY_KF_COLORS_ON, 0);
		} else {
			/*
			 * try to load properties from current directory; get XML file from
			 * last used path or from command line arguments
			 */
			PROPERTIES_CHANGED = false;
			PROPERTIES_FILE = new File(PROPERTIES_FILENAME);
			try {
				FileInputStream istream = new FileInputStream(PROPERTIES_FILE);
				PROPERTIES.load(istream);
				istream.close();
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(null, Babelfish.getString("ErrorMsgs.ReadingAppOptions"),
						Babelfish.getString("Titles.ReadingAppOptions"), JOptionPane.ERROR_MESSAGE);
			}
			/*
			 * set localized text strings
			 */
			String _s = PROPERTIES.getProperty(OptionsBoardPanel.KEY_APP_LANGUAGE, "");
			String _s2 = PROPERTIES.getProperty(OptionsBoardPanel.KEY_APP_COUNTRY, "");
			// set language AFTER loading the properties!
			Babelfish.setLanguage(_s, _s2);
			KF_SORT_ORDER = PROPERTIES.getIntProperty(OptionsBoardPanel.KEY_KF_SORT_ORDER, 0);
			KF_COLORS_ON = PROPERTIES.getIntProperty(OptionsBoardPanel.KEY_KF_COLORS_ON, 0);

			// evaluate command line arguments
			switch (args.length) {
			case 1:
				// A single argument is a file name taken relative to the last stored XML path.
				_sa = new String[] { getProperty(KEY_XML_PATH), args[0] };
				break;
			case 2:
				_sa = args;
				break;
			default:
				// With no arguments, or more than two, the stored path and file name of the last
				// session are used.
				_sa = new String[] { getProperty(KEY_XML_PATH), getProperty(KEY_XML_FILE_NAME) };
			}
		}
		// at least the filename must be given
		if (_sa[1] == null || _sa[1].length() < 1) {
			// - if no file name is specified, exit application
			String _s = Babelfish.getString("ErrorMsgs.NoFileName");
			JOptionPane.showMessageDialog(null, _s, Babelfish.getString("Titles.Application"),
					JOptionPane.ERROR_MESSAGE);
			System.exit(EXIT_NO_FILENAME);
		}
		// A missing or empty path leaves the file name as given, so a relative name resolves
		// against the working directory.
		File _f;
		if (_sa[0] != null && _sa[0].length() > 0) {
			_f = new File(_sa[0], _sa[1]);
		} else {
			_f = new File(_sa[1]);
		}
		/*
		 * enter main GUI
		 */
		setLF(); // use GUI elements in LF of underlying system
		// The look and feel is set before any frame is created, because Swing components take the
		// look and feel that is current when they are built.
		try {
			new OptionsBoardPanel(_f);
		} catch (Exception ex) { // all exceptions are caught here
			String errorMessage = Babelfish.getString("ErrorMsgs.UnknownException");
			JOptionPane.showMessageDialog(null, errorMessage, Babelfish.getString("Titles.Application"),
					JOptionPane.ERROR_MESSAGE);
			System.exit(EXIT_ERROR_UNKNOWN);
		} catch (Error err) { // errors are caught here
			String errorMessage = Babelfish.getString("ErrorMsgs.SystemError");
			JOptionPane.showMessageDialog(null, errorMessage, Babelfish.getString("Titles.Application"),
					JOptionPane.ERROR_MESSAGE);
			System.exit(EXIT_ERROR_SYSTEM);
		}
	}

	// ///////////////////////////// //
	// section for instance methods //
	// ///////////////////////////// //

	/**
	 * constructor
	 */
	private OptionsBoardPanel(File xmlFile) {
		// display copyright message to console
		System.out.println(Babelfish.getString("Various.CopyrightMsg"));
		xmlDocument = new OptionsBoardPanelDocument();
		try {
			xmlDocument.open(xmlFile);
			// Sorting is done before the GUI is built, so the GUI starts with the sorted order.
			if (isKfSorting())
				xmlDocument.sortAllKfElements();
		} catch (XmlException e) { // error occurred when reading file
			xmlDocument.close();
			String _s = Babelfish.getString("ErrorMsgs.ReadingXmlFile_1") + "\n\n"
					+ Babelfish.getString("ErrorMsgs.ReadingXmlFile_2");
			JOptionPane.showMessageDialog(null, _s, Babelfish.getString("Titles.Application"),
					JOptionPane.ERROR_MESSAGE);
			System.exit(EXIT_XML_FILE_ERROR);
		} catch (Exception e) { // error occurred when processing data from file
			xmlDocument.close();
			String _s = Babelfish.getString("ErrorMsgs.ReadingXmlFile_3") + "\n\n"
					+ Babelfish.getString("ErrorMsgs.ReadingXmlFile_2");
			JOptionPane.showMessageDialog(null, _s, Babelfish.getString("Titles.Application"),
					JOptionPane.ERROR_MESSAGE);
			System.exit(EXIT_XML_DATA_ERROR);
		}
		frame = new OptionsBoardPanelGUI("Titles.Application", xmlDocument);
		// DISPOSE_ON_CLOSE is required for the listener below, because windowClosed is delivered
		// only after the frame is disposed.
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) { // when closing frame (except
												// when program terminated due
												// to error on XML file)
				frame.closeBpOptions(false, false);
			}
		});
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * use GUI elements in LF of underlying system
	 */
	private static void setLF() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			// A failure is only printed, and the application continues with the default look and
			// feel.
			e.printStackTrace();
		}
	}
}
