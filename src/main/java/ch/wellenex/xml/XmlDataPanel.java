package ch.wellenex.xml;

import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;

import org.w3c.dom.Element;

/**
 * Panel whose controls write their values to XML data; each control's data listener is kept under
 * the name of the data it writes, so that it can be taken off again.
 */
public class XmlDataPanel extends JPanel {

	private static final long serialVersionUID = -6001532927414725718L;
	protected Element parentElement;
	private Map<String, EventListener> dataListeners = new HashMap<String, EventListener>();

	public XmlDataPanel() {
		super();
	}

	public XmlDataPanel(Element parentElement) {
		super();
		this.parentElement = parentElement;
	}

	/**
	 * listen to the committed value of the field
	 */
	protected void addDataListener(JFormattedTextField field, String name, PropertyChangeListener listener) {
		field.addPropertyChangeListener("value", listener);
		dataListeners.put(name, listener);
	}

	/**
	 * listen to the items selected in the combo box
	 */
	protected void addDataListener(JComboBox comboBox, String name, ItemListener listener) {
		comboBox.addItemListener(listener);
		dataListeners.put(name, listener);
	}

	/**
	 * take the listener registered under the name off the component
	 */
	protected void removeDataListener(JComponent component, String name) {
		EventListener listener = dataListeners.remove(name);
		if (listener instanceof PropertyChangeListener) {
			component.removePropertyChangeListener("value", (PropertyChangeListener) listener);
		} else if (listener instanceof ItemListener && component instanceof JComboBox) {
			((JComboBox) component).removeItemListener((ItemListener) listener);
		}
	}
}
