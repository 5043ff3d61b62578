package ch.wellenex.xml;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the string IDs a value is stored as and the texts a chooser shows for them, in the same
 * order, so that an ID's index is the position of its text in the chooser.
 */
public class StringIdController {
	private List<String> stringIds;
	private List<String> texts;

	public StringIdController(String[] stringIds, String[] texts) {
		this.stringIds = Arrays.asList(stringIds);
		this.texts = Arrays.asList(texts);
	}

	/**
	 * @param stringId
	 * @return index of the string ID, -1 if it is unknown
	 */
	public int getID(String stringId) {
		return stringIds.indexOf(stringId);
	}

	/**
	 * @param text
	 *            text shown for an ID
	 * @return the string ID of the text, null if the text is unknown
	 */
	public String getStringID(String text) {
		int index = texts.indexOf(text);
		return index < 0 ? null : stringIds.get(index);
	}
}
