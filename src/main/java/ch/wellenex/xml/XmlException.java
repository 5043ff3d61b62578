package ch.wellenex.xml;

/**
 * Thrown when an XML file cannot be read, parsed or written.
 */
public class XmlException extends Exception {

	private static final long serialVersionUID = 2710457321186325190L;

	public XmlException(Throwable cause) {
		super(cause);
	}
}
