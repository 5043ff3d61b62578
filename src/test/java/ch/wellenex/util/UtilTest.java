/*
 * Checks Babelfish's choice of language and the fallback of PropertiesExt.getIntProperty to its
 * default.
 */
package ch.wellenex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void babelfishChoosesTheLanguage() {
		Locale defaultLocale = Locale.getDefault();
		// The default locale is pinned to English and restored afterwards, so the expected texts
		// do not depend on the machine running the test.
		Locale.setDefault(Locale.ENGLISH);
		try {
			Babelfish.setBaseName("resources.OptionsBoardPanel");
			Babelfish.setLanguage("de");
			assertEquals("Einstellungen lesen", Babelfish.getString("Titles.ReadingAppOptions"));
			Babelfish.setLanguage("fr", "FR");
			assertEquals("Reading the settings", Babelfish.getString("Titles.ReadingAppOptions"));
		} finally {
			Locale.setDefault(defaultLocale);
		}
	}

	@Test
	void getIntProperty() {
		PropertiesExt properties = new PropertiesExt();
		properties.setProperty("number", "12");
		properties.setProperty("fraction", "1.5");
		assertEquals(12, properties.getIntProperty("number", 7));
		assertEquals(7, properties.getIntProperty("missing", 7));
		// A value that is not a whole number gives the default 7, just as a missing key does.
		assertEquals(7, properties.getIntProperty("fraction", 7));
	}
}
