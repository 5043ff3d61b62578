package ch.wellenex.components;

import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.Format;

import javax.swing.JFormattedTextField;

public class FormattedTextField extends JFormattedTextField {
	private static final long serialVersionUID = 6926578337707898684L;
	/**
	 * One listener instance is shared by all fields; the state for each field is kept in its own
	 * hasFocus.
	 */
	private static TextSelector textSelector = new TextSelector();
	private boolean hasFocus = false;

	/**
	 * create a formatted text field without a formatter
	 */
	public FormattedTextField() {
		super();
		// select text when this component gains focus
		addFocusListener(textSelector);
	}

	/**
	 * create a formatted text field with the specified AbstractFormatter
	 * 
	 * @param formatter
	 */
	public FormattedTextField(AbstractFormatter formatter) {
		super(formatter);
		// select text when this component gains focus
		addFocusListener(textSelector);
	}

	/**
	 * create a formatted text field with the specified
	 * AbstractFormatterFactory and value
	 * 
	 * @param factory
	 * @param currentValue
	 */
	public FormattedTextField(AbstractFormatterFactory factory, Object currentValue) {
		super(factory, currentValue);
		// select text when this component gains focus
		addFocusListener(textSelector);
	}

	/**
	 * create a formatted text field with the specified AbstractFormatterFactory
	 * 
	 * @param factory
	 */
	public FormattedTextField(AbstractFormatterFactory factory) {
		super(factory);
		// select text when this component gains focus
		addFocusListener(textSelector);
	}

	/**
	 * create a formatted text field with the specified Format instance
	 * 
	 * @param format
	 */
	public FormattedTextField(Format format) {
		super(format);
		// select text when this component gains focus
		addFocusListener(textSelector);
	}

	/**
	 * create a formatted text field with the specified value
	 * 
	 * @param value
	 */
	public FormattedTextField(Object value) {
		super(value);
		// select text when this component gains focus
		addFocusListener(textSelector);
	}

	/**
	 * set integer value of text field
	 * 
	 * @param value
	 */
	public void setValueAsInteger(String value) {
		try {
			// Surrounding blanks are allowed; null, empty or non-integer text such as "12.5"
			// clears the value instead of throwing.
			setValue(Integer.valueOf(value.trim()));
		} catch (NumberFormatException | NullPointerException ex) {
			setValue(null);
		}
	}

	/**
	 * set double value of text field
	 * 
	 * @param value
	 */
	public void setValueAsDouble(String value) {
		try {
			// Null or non-numeric text clears the value instead of throwing.
			setValue(Double.valueOf(value.trim()));
		} catch (NumberFormatException | NullPointerException ex) {
			setValue(null);
		}
	}

	// ///////////////////////////////////////// //
	// inner class with interface implementations //
	// ///////////////////////////////////////// //

	private static class Runlater implements Runnable {
		FormattedTextField comp;

		Runlater(FormattedTextField comp) {
			this.comp = comp;
		}

		@Override
		public void run() {
			comp.selectAll();
		}
	}

	// ///////////////////////////////////////// //
	// inner class with interface implementations //
	// ///////////////////////////////////////// //

	private static class TextSelector implements FocusListener {

		@Override
		public void focusGained(FocusEvent e) {
			// Temporary focus changes, such as a popup or another window taking focus, are
			// ignored, so returning does not reselect the text.
			if (!e.isTemporary()) {
				Object obj = e.getSource();
				if (obj instanceof FormattedTextField) {
					FormattedTextField comp = (FormattedTextField) obj;
					// The text is selected only once per permanent focus gain.
					if (comp.hasFocus)
						return;
					comp.hasFocus = true;
					// Selection is deferred until the field's own focus handling has run, because
					// that handling may reset the text and drop an immediate selection.
					EventQueue.invokeLater(new Runlater(comp));
				}
			}
		}

		@Override
		public void focusLost(FocusEvent e) {
			if (!e.isTemporary()) {
				Object obj = e.getSource();
				if (obj instanceof FormattedTextField) {
					FormattedTextField comp = (FormattedTextField) obj;
					// Clearing the flag on a permanent loss lets the next gain select the text
					// again.
					comp.hasFocus = false;
				}
			}
		}
	}
}
