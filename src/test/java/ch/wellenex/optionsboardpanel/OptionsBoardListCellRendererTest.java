/*
 * Checks the backgrounds of OptionsBoardListCellRenderer. Each Kf element is coloured by its Kf
 * type, a value that is not a KfElement keeps the list's background, and a selected cell shows the
 * list's selection background instead of its type's colour.
 */
package ch.wellenex.optionsboardpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfElement;

import java.awt.Color;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionsBoardListCellRendererTest {

	@Test
	void coloursByTypeAndSelectionWins(@TempDir Path dir) throws Exception {
		List<KfElement> kfElements = OptionsBoardPanelDocumentTest.openExample(dir).getKfElements();
		KfElement sheet = kfElements.get(0);
		KfElement boardLayer = kfElements.get(1);
		assertEquals("BOARD_LAYER", boardLayer.getKfType());
		JList<Object> list = new JList<Object>();
		OptionsBoardListCellRenderer renderer = new OptionsBoardListCellRenderer();

		// The first two elements have different types, SHEET and BOARD_LAYER, so each expected
		// colour belongs to one type.
		assertEquals(new Color(255, 255, 128), renderer.getListCellRendererComponent(list, sheet, 0, false, false).getBackground());
		assertEquals(new Color(200, 148, 129), renderer.getListCellRendererComponent(list, boardLayer, 1, false, false).getBackground());
		assertEquals(list.getBackground(), renderer.getListCellRendererComponent(list, "text", 2, false, false).getBackground());
		assertEquals(list.getSelectionBackground(), renderer.getListCellRendererComponent(list, sheet, 0, true, false).getBackground());
	}
}
