/*
 * Tests opening, sorting and saving an OptionsBoardPanelDocument against a copy of
 * examples/board.xml, and the exceptions open throws for a missing, broken or wrong file.
 * openExample is shared with the other board tests, so they all see the same example content.
 */
package ch.wellenex.optionsboardpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfElement;
import ch.wellenex.xml.XmlException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionsBoardPanelDocumentTest {

	/**
	 * open a copy of the example board
	 */
	static OptionsBoardPanelDocument openExample(Path dir) throws Exception {
		File file = dir.resolve("board.xml").toFile();
		// Copying into the temporary directory keeps save from writing over the example.
		Files.copy(Paths.get("examples", "board.xml"), file.toPath());
		OptionsBoardPanelDocument document = new OptionsBoardPanelDocument();
		document.open(file);
		return document;
	}

	private static List<String> names(OptionsBoardPanelDocument document) {
		List<String> names = new ArrayList<String>();
		for (KfElement kfElement : document.getKfElements()) {
			names.add(kfElement.toString());
		}
		return names;
	}

	@Test
	void openSortSaveAndReadAgain(@TempDir Path dir) throws Exception {
		OptionsBoardPanelDocument document = openExample(dir);
		List<String> fileOrder = names(document);
		assertEquals("Front", fileOrder.get(0));
		assertEquals("SHEET", document.getKfElements().get(0).getKfType());

		document.sortAllKfElements();
		List<String> sorted = new ArrayList<String>(fileOrder);
		sorted.sort(null);
		// Guards the test: if the example were already in name order, sorting would show nothing.
		assertFalse(sorted.equals(fileOrder));
		assertEquals(sorted, names(document));

		// Front's position is looked up in the sorted order, and its first data element,
		// Thickness, is changed in the DOM before saving.
		document.getKfElements().get(sorted.indexOf("Front")).getKfDataElements().get(0).setValue("20.5");
		document.save();
		OptionsBoardPanelDocument again = new OptionsBoardPanelDocument();
		again.open(document.getFile());
		// The reopened file still lists the Kf elements in file order, because sorting reorders
		// only the in-memory list while save writes the DOM.
		assertEquals(fileOrder, names(again));
		assertEquals("Thickness", again.getKfElements().get(0).getKfDataElements().get(0).getName());
		assertEquals("20.5", again.getKfElements().get(0).getKfDataElements().get(0).getValue());
	}

	@Test
	void openFailures(@TempDir Path dir) throws Exception {
		OptionsBoardPanelDocument document = new OptionsBoardPanelDocument();
		// A missing file fails with an IOException and unclosed tags fail with a SAXException;
		// open wraps both in an XmlException.
		assertThrows(XmlException.class, () -> document.open(dir.resolve("missing.xml").toFile()));
		Path broken = Files.write(dir.resolve("broken.xml"), "<OptionsBoard><Kf>".getBytes(StandardCharsets.UTF_8));
		assertThrows(XmlException.class, () -> document.open(broken.toFile()));
		// not a board: a data error, which main tells apart from a file error
		Path other = Files.write(dir.resolve("other.xml"), "<Other/>".getBytes(StandardCharsets.UTF_8));
		assertThrows(IllegalArgumentException.class, () -> document.open(other.toFile()));
	}
}
