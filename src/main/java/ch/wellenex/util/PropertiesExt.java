/*
 * Adds getIntProperty to Properties: "12" yields 12, while a missing key or text that parseInt
 * rejects, such as "12.5" or " 12", yields the default.
 */
package ch.wellenex.util;

import java.util.Properties;

public class PropertiesExt extends Properties {
	
	private static final long serialVersionUID = 5450828898100996097L;

	public PropertiesExt() {
		super();
	}

	public PropertiesExt(Properties defaults) {
		super(defaults);
	}
	
	public int getIntProperty(String key, int defaultValue){
		String prop;
		if ((prop = this.getProperty(key)) != null) {
			try {
				return Integer.parseInt(prop);
			} catch (Exception e) {
				return defaultValue;
			}
		}
		return defaultValue;
	}

}
