/*
 * Drives OptionsBoardElementPanel with the example board's first two Kf elements. It checks that
 * each data element's control shows its value, and that committed edits are written back only to
 * the element last passed to init. A fresh copy of the board is opened before each test, so edits
 * never carry over from one test to the next.
 */
package ch.wellenex.optionsboardpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.wellenex.optionsboardpanel.OptionsBoardPanelDocument.KfElement;

import java.nio.file.Path;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionsBoardElementPanelTest {
	private KfElement front;
	private KfElement coreLayer;
	private OptionsBoardElementPanel panel = new OptionsBoardElementPanel();

	@BeforeEach
	void openExample(@TempDir Path dir) throws Exception {
		List<KfElement> kfElements = OptionsBoardPanelDocumentTest.openExample(dir).getKfElements();
		front = kfElements.get(0);
		coreLayer = kfElements.get(1);
	}

	/**
	 * the control of the index-th data element
	 */
	private JFormattedTextField field(int index) {
		// init adds a label and then a control for each data element, so the control of data
		// element index sits at 2 * index + 1; for example, index 3 is at 5.
		return (JFormattedTextField) panel.getComponent(2 * index + 1);
	}

	private JComboBox<?> chooser(int index) {
		return (JComboBox<?>) panel.getComponent(2 * index + 1);
	}

	private String value(KfElement kfElement, int index) {
		return kfElement.getKfDataElements().get(index).getValue();
	}

	@Test
	void initShowsTheValues() {
		panel.init(front);
		// The five data elements of Front give five label and control pairs.
		assertEquals(10, panel.getComponentCount());
		assertEquals("Thickness", ((JLabel) panel.getComponent(0)).getText());
		assertEquals(19.0, field(0).getValue());
		assertEquals(2, field(1).getValue());
		assertEquals("front", field(2).getValue());
		assertEquals("Beech", chooser(3).getSelectedItem());
		assertEquals("ABS edge", chooser(4).getSelectedItem());
	}

	@Test
	void committedEditsLandInTheElement() throws ParseException {
		panel.init(front);
		field(0).setText(NumberFormat.getNumberInstance().format(20.5));
		field(0).commitEdit();
		field(1).setText("3");
		field(1).commitEdit();
		field(2).setText("back");
		field(2).commitEdit();
		chooser(3).setSelectedItem("Pine");
		chooser(4).setSelectedItem("Veneer");
		assertEquals("20.5", value(front, 0));
		assertEquals("3", value(front, 1));
		assertEquals("back", value(front, 2));
		assertEquals("Pine", value(front, 3));
		// Element 4 has an ids attribute, so its StringIdController stores the ID that matches the
		// chosen text rather than the text itself.
		assertEquals("VENEER", value(front, 4));

		// Text that is not an integer fails to commit, and the element keeps its last committed
		// value.
		field(1).setText("abc");
		assertThrows(ParseException.class, () -> field(1).commitEdit());
		assertEquals("3", value(front, 1));
	}

	@Test
	void editsAfterSwitchingLandInTheSecondElement() throws ParseException {
		panel.init(front);
		// Switching to coreLayer replaces the controls, so the edits below must reach coreLayer
		// only, while front keeps the values from the file.
		panel.init(coreLayer);
		field(0).setText("13");
		field(0).commitEdit();
		chooser(1).setSelectedItem("Plywood");
		assertEquals("13", value(coreLayer, 0));
		assertEquals("Plywood", value(coreLayer, 1));
		assertEquals("19.0", value(front, 0));
		assertEquals("Beech", value(front, 3));
	}
}
