/*
 * Writes a formatted text field's current value into a DOM element's text content whenever the
 * field reports a property change. Only String and Number values are written, numbers through
 * toString, so null leaves the element's text unchanged.
 */
package ch.wellenex.xml;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;

import org.w3c.dom.Element;

public class XmlPropertyChangeListener implements PropertyChangeListener
{
	private Element textElement;
	
	public XmlPropertyChangeListener(Element textElement){
		this.textElement = textElement;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		if(source instanceof JFormattedTextField){
			JFormattedTextField textField = (JFormattedTextField)source;
			Object newValue = textField.getValue();
			if(newValue instanceof String){
				textElement.setTextContent((String)newValue);
			}
			if(newValue instanceof Number){
				textElement.setTextContent(newValue.toString());
			}
		}
	}
}
