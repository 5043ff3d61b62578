/*
 * Abstract base for option-board panels that binds Swing controls to KfDataElement values. Each
 * protected connect method first calls removeDataListener with the element's name. It then hands
 * off to a private helper, which pushes the element's current value into the control and registers
 * a listener under that same name. Text and number fields get a property-change listener that
 * writes the field's value back as a string. Combo boxes get an item listener that writes the
 * chosen item, optionally converted through a StringIdController, while subclasses implement
 * init(KfElement).
 */
package ch.wellenex.optionsboardpanel;

import ch.wellenex.components.FormattedTextField;
import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfDataElement;
import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfElement;
import ch.wellenex.xml.StringIdController;
import ch.wellenex.xml.XmlDataPanel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

import org.w3c.dom.Element;

public abstract class OptionsBoardDataPanel extends XmlDataPanel{

	private static final long serialVersionUID = -3919729950168003672L;
	
	public abstract void init(KfElement node);
	
	protected OptionsBoardDataPanel() {
		super();
	}
	
	protected OptionsBoardDataPanel(Element parentElement){
		super(parentElement);
	}
	
	// -------------------------------------------------------------
	//        private Methods
	// -------------------------------------------------------------
	private void _connectChooserCtrl(JComboBox chooser, KfDataElement kfElement){
		String valueStr = kfElement.getValue();
		// An empty stored value clears the selection through setSelectedItem(null) instead of
		// looking for an empty-string item; otherwise the stored string is selected as an item.
		if(valueStr.length() > 0){
			chooser.setSelectedItem(valueStr);
		}else{
			chooser.setSelectedItem(null);
		}
		// The listener is attached only after the initial selection is set, so filling the control
		// from the element does not reach this new listener and does not write the value back.
		addDataListener(chooser, kfElement);
	}
	
	private void _connectChooserCtrl(JComboBox chooser, KfDataElement kfElement, StringIdController stringIdController){
		// The stored string is turned into a list index through the controller, so the combo box
		// is positioned by index rather than by matching text.
		int id = stringIdController.getID(kfElement.getValue());
		chooser.setSelectedIndex(id);
		addDataListener(chooser, kfElement, stringIdController);
	}
	
	private void _connectDoubleField(FormattedTextField doubleField, KfDataElement kfElement){
		doubleField.setValueAsDouble(kfElement.getValue());
		addDataListener(doubleField, kfElement);
	}
	
	private void _connectIntegerField(FormattedTextField integerField, KfDataElement kfElement){
		integerField.setValueAsInteger(kfElement.getValue());
		addDataListener(integerField, kfElement);
	}
	
	private void _connectTextField(FormattedTextField textField, KfDataElement kfDataElement){
		textField.setValue(kfDataElement.getValue());
		addDataListener(textField, kfDataElement);
	}
	
	// -------------------------------------------------------------
	//        protected Methods
	// -------------------------------------------------------------
	protected void connectChooserCtrl(JComboBox chooser, KfDataElement kfDataElement){
		// Deregistering under the element's name uses the same key the private addDataListener
		// helpers register with, so each connect call pairs one removal with one registration for
		// that name.
		removeDataListener(chooser, kfDataElement.getName());
		_connectChooserCtrl(chooser, kfDataElement);
	}
	
	protected void connectChooserCtrl(JComboBox chooser, KfDataElement kfDataElement, StringIdController stringIdController){
		removeDataListener(chooser, kfDataElement.getName());
		_connectChooserCtrl(chooser, kfDataElement, stringIdController);
	}
	
	protected void connectDoubleField(FormattedTextField doubleField, KfDataElement kfDataElement){
		removeDataListener(doubleField, kfDataElement.getName());
		_connectDoubleField(doubleField, kfDataElement);
	}
	
	protected void connectIntegerField(FormattedTextField integerField, KfDataElement kfDataElement){
		removeDataListener(integerField, kfDataElement.getName());
		_connectIntegerField(integerField, kfDataElement);
	}
	
	protected void connectTextField(FormattedTextField textField, KfDataElement kfDataElement){
		removeDataListener(textField, kfDataElement.getName());
		_connectTextField(textField, kfDataElement);
	}
	
	private void addDataListener(FormattedTextField field, KfDataElement kfDataElement){
		OptionsBoardDataListener dataListener = new OptionsBoardDataListener(kfDataElement);
		addDataListener(field, kfDataElement.getName(), dataListener);
	}
	
	private void addDataListener(JComboBox chooser, KfDataElement kfDataElement){
		OptionsBoardItemListener dataListener = new OptionsBoardItemListener(kfDataElement);
		addDataListener(chooser, kfDataElement.getName(), dataListener);
	}
	
	private void addDataListener(JComboBox chooser, KfDataElement kfDataElement, StringIdController stringIdController){
		OptionsBoardItemListener dataListener = new OptionsBoardItemListener(kfDataElement,stringIdController);
		addDataListener(chooser, kfDataElement.getName(), dataListener);
	}
	
	private class OptionsBoardDataListener implements PropertyChangeListener
	{
		private KfDataElement kfDataElement;
		
		public OptionsBoardDataListener(KfDataElement kfDataElement){
			this.kfDataElement = kfDataElement;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) 
		{
			// The field's current value is read instead of the event's new value, so whatever
			// property fired, the element receives the field's value at that moment.
			Object source = evt.getSource();
			if (source instanceof JFormattedTextField){
				JFormattedTextField textField = (JFormattedTextField)source;
				Object newValue = textField.getValue();
				// Only String and Number values are written: a Double 2.5 becomes "2.5" and an
				// Integer 3 becomes "3", while null or any other type leaves the element
				// unchanged.
				if (newValue instanceof String) {
					this.kfDataElement.setValue((String) newValue);				
				}
				if (newValue instanceof Number) {
					this.kfDataElement.setValue(newValue.toString());				
				}
			}
		}
	}
	
	private class OptionsBoardItemListener implements ItemListener
	{
		private KfDataElement kfDataElement;
		private StringIdController stringIdController;
		
		public OptionsBoardItemListener(KfDataElement kfDataElement){
			this.kfDataElement = kfDataElement;
		}
		
		public OptionsBoardItemListener(KfDataElement kfDataElement, StringIdController stringIdController){
			this.kfDataElement = kfDataElement;
			this.stringIdController = stringIdController;
		}
		
		@Override
		public void itemStateChanged(ItemEvent e) 
		{
			// JComboBox fires DESELECTED for the old item before SELECTED for the new one, so a
			// normal change briefly sets null and then the new value; only clearing the selection
			// leaves the element at null.
			if(e.getStateChange() == ItemEvent.SELECTED){
				String newValue;
				// Without a controller the item's text is stored as it is; with one, the text is
				// converted by getStringID before storing.
				if(stringIdController == null){
					newValue = e.getItem().toString();
				}else{
					newValue = stringIdController.getStringID(e.getItem().toString());
				}
				this.kfDataElement.setValue(newValue);
			}else{
				this.kfDataElement.setValue(null);
			}
		}
	}
}
