/*
 * Builds OptionsBoardPanelGUI on the example board without showing it. It checks the title, that
 * the list holds every Kf element in document order, and that selecting one fills the element
 * panel.
 */
package ch.wellenex.optionsboardpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.wellenex.util.Babelfish;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionsBoardPanelGUITest {

	/**
	 * Searches the component tree depth first and returns the first component of the type in child
	 * order, or null if there is none.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			T found = component instanceof Container ? find((Container) component, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void listsTheElementsAndShowsTheSelectedOne(@TempDir Path dir) throws Exception {
		// The constructor looks up its title through Babelfish, so the bundle must be set before
		// the frame is built.
		Babelfish.setBaseName("resources.OptionsBoardPanel");
		Babelfish.setLanguage("");
		OptionsBoardPanelDocument document = OptionsBoardPanelDocumentTest.openExample(dir);
		OptionsBoardPanelGUI frame = new OptionsBoardPanelGUI("Titles.Application", document);
		try {
			assertEquals(Babelfish.getString("Titles.Application"), frame.getTitle());
			JList<?> list = find(frame.getContentPane(), JList.class);
			assertEquals(document.getKfElements().size(), list.getModel().getSize());
			assertEquals(document.getKfElements().get(0), list.getModel().getElementAt(0));

			// Selecting fires the list's selection listener at once, which calls init on the
			// element panel with Front.
			list.setSelectedIndex(0);
			OptionsBoardElementPanel elementPanel = find(frame.getContentPane(), OptionsBoardElementPanel.class);
			assertEquals("Thickness", ((JLabel) elementPanel.getComponent(0)).getText());
		} finally {
			frame.dispose();
		}
	}
}
