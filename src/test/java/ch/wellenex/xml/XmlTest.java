/*
 * Tests the XML helpers: the form in which XmlNodeConsoleWriter prints a node, and the listeners
 * that write a control's value into a DOM element, with and without a StringIdController.
 */
package ch.wellenex.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class XmlTest {

	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	@Test
	void consoleWriterPrintsANode() throws Exception {
		Element node = parse("<a x=\"1\">\n <b>text</b><!-- c --></a>");
		// System.out is redirected to a buffer and restored in finally, so a failing call cannot
		// leave it redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			XmlNodeConsoleWriter.printNode(node, 1);
		} finally {
			System.setOut(out);
		}
		// The expected output has a leading line separator and one tab per level, starting at the
		// given level 1, and leaves out both the whitespace text and the comment.
		assertEquals(System.lineSeparator() + "\t<a x=\"1\">\n\t\t<b>text</b>\n\t</a>\n", printed.toString("UTF-8"));
	}

	@Test
	void listenersWriteToTheirElement() throws Exception {
		Element number = parse("<n>1</n>");
		JFormattedTextField field = new JFormattedTextField();
		field.addPropertyChangeListener("value", new XmlPropertyChangeListener(number));
		field.setValue(5);
		assertEquals("5", number.getTextContent());
		field.setValue(null);
		// A null value leaves the element's last text in place.
		assertEquals("5", number.getTextContent());

		String[] texts = { "No edge", "ABS edge" };
		Element plain = parse("<p/>");
		Element withId = parse("<i/>");
		JComboBox<String> chooser = new JComboBox<String>(texts);
		chooser.addItemListener(new XmlItemListener(plain));
		// Both listeners receive the same selection: the plain one writes the text, and the one
		// with a controller writes the ID at that text's index.
		chooser.addItemListener(new XmlItemListener(withId, new StringIdController(new String[] { "NONE", "ABS" }, texts)));
		chooser.setSelectedItem("ABS edge");
		assertEquals("ABS edge", plain.getTextContent());
		assertEquals("ABS", withId.getTextContent());
	}
}
