/*
 * Checks that FormattedTextField parses integer and double text into its value: spaces around a
 * number are accepted, a fraction gives no integer value, and null clears the value.
 */
package ch.wellenex.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FormattedTextFieldTest {

	@Test
	void setValueAsIntegerAndDouble() {
		FormattedTextField field = new FormattedTextField();
		field.setValueAsInteger(" 12 ");
		assertEquals(12, field.getValue());
		field.setValueAsInteger("12.5");
		assertNull(field.getValue());
		field.setValueAsDouble("2.5");
		assertEquals(2.5, field.getValue());
		field.setValueAsDouble(null);
		assertNull(field.getValue());
	}
}
