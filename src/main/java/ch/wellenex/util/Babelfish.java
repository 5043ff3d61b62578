package ch.wellenex.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The Class Babelfish is to translate missy-piggy-language
 * to human readable language.
 */
public class Babelfish {
	
	/**
	 * Shared by all callers: setBaseName and setLanguage load the bundle that getString reads.
	 */
	private static String BASE_NAME;
	private static ResourceBundle  RESOURCE_BUNDLE;

	private Babelfish() {
	}
	
	/**
	 * Sets the basefile of the properties
	 * Has to be in the following format: '{0}.properties'
	 * example: defaultStrings.properties
	 *
	 * @param newBaseName the new base name
	 */
	public static void setBaseName(String newBaseName){
		BASE_NAME = newBaseName;
	}
	
	/**
	 * Sets the language.
	 * Need to set the basefile with {@link #setBaseName(String)}
	 *
	 * @param language the language
	 */
	public static void setLanguage(String language){
		Locale newLocale = new Locale.Builder().setLanguage(language).build();
		// setBaseName must be called first; each call reloads the bundle, with ResourceBundle
		// falling back to less specific locales.
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BASE_NAME, newLocale);
	}
	
	/**
	 * Sets the language and the country.
	 * Need to set the basefile with {@link #setBaseName(String)}
	 *
	 * @param language the language
	 * @param country the country
	 */
	public static void setLanguage(String language, String country){
		Locale newLocale = new Locale.Builder().setLanguage(language).setRegion(country).build();
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BASE_NAME, newLocale);
	}
	
	/**
	 * Gets the string.
	 *
	 * @param key the key
	 * @return the string
	 */
	public static String getString(String key){
		// A missing key throws MissingResourceException rather than returning null.
		return RESOURCE_BUNDLE.getString(key);
	}
}
