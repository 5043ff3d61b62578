/*
 * Copies a combo box's selection into a DOM element's text content. A selected item's text, passed
 * through getStringID when a StringIdController is given, replaces the content, and a deselection
 * empties it. Since JComboBox fires the deselection first, a change ends with the new item's text.
 */
package ch.wellenex.xml;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.w3c.dom.Element;

public class XmlItemListener implements ItemListener
{
	private Element element;
	private StringIdController idController;
	
	public XmlItemListener(Element element){
		this.element = element;
		idController = null;
	}
	
	public XmlItemListener(Element element, StringIdController idController){
		this.element = element;
		this.idController = idController;
	}

	@Override
	public void itemStateChanged(ItemEvent e) 
	{
		if(e.getStateChange() == ItemEvent.SELECTED){
			String newValue;
			if(idController == null){
				newValue = e.getItem().toString();
			}else{
				newValue = idController.getStringID(e.getItem().toString());
			}
			this.element.setTextContent(newValue);
		}else{
			this.element.setTextContent(null);
		}
	}
}
