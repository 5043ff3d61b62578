package ch.wellenex.optionsboardpanel;

import ch.wellenex.xml.XmlException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A board file: an OptionsBoard root element holding Kf elements, each holding its data elements.
 */
public class OptionsBoardPanelDocument {
	private static final String ROOT_NAME = "OptionsBoard";
	private static final String KF_NAME = "Kf";
	private File file;
	private Document document;
	private List<KfElement> kfElements = new ArrayList<KfElement>();

	/**
	 * parse the board file
	 * 
	 * @param xmlFile
	 * @throws XmlException
	 *             if the file cannot be read or is not well-formed
	 * @throws IllegalArgumentException
	 *             if the file holds no OptionsBoard
	 */
	public void open(File xmlFile) throws XmlException {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFile);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new XmlException(e);
		}
		Element root = document.getDocumentElement();
		if (!root.getTagName().equals(ROOT_NAME)) {
			throw new IllegalArgumentException(xmlFile + ": no " + ROOT_NAME);
		}
		file = xmlFile;
		for (Element kf : childElements(root)) {
			if (kf.getTagName().equals(KF_NAME)) {
				kfElements.add(new KfElement(kf));
			}
		}
	}

	/**
	 * drop what was opened
	 */
	public void close() {
		file = null;
		document = null;
		kfElements.clear();
	}

	/**
	 * order the Kf elements by their shown name; the file keeps its own order
	 */
	public void sortAllKfElements() {
		Collections.sort(kfElements, Comparator.comparing(KfElement::toString));
	}

	public List<KfElement> getKfElements() {
		return kfElements;
	}

	public File getFile() {
		return file;
	}

	/**
	 * write the document back to the file it was opened from
	 * 
	 * @throws XmlException
	 */
	public void save() throws XmlException {
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
					new StreamResult(file));
		} catch (TransformerException e) {
			throw new XmlException(e);
		}
	}

	private static List<Element> childElements(Element parent) {
		List<Element> elements = new ArrayList<Element>();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
				elements.add((Element) children.item(i));
			}
		}
		return elements;
	}

	/**
	 * a Kf element: its type, the name shown for it and its data elements
	 */
	public static class KfElement {
		private Element element;
		private List<KfDataElement> kfDataElements = new ArrayList<KfDataElement>();

		KfElement(Element element) {
			this.element = element;
			for (Element child : childElements(element)) {
				kfDataElements.add(new KfDataElement(child));
			}
		}

		public String getKfType() {
			return element.getAttribute("type");
		}

		public List<KfDataElement> getKfDataElements() {
			return kfDataElements;
		}

		@Override
		public String toString() {
			return element.getAttribute("name");
		}
	}

	/**
	 * a value of a Kf element, named by its tag and held in its text
	 */
	public static class KfDataElement {
		private Element element;

		KfDataElement(Element element) {
			this.element = element;
		}

		public String getName() {
			return element.getTagName();
		}

		/**
		 * @param name
		 * @return the attribute's value, empty if it is not there
		 */
		public String getAttribute(String name) {
			return element.getAttribute(name);
		}

		public String getValue() {
			return element.getTextContent();
		}

		public void setValue(String value) {
			element.setTextContent(value);
		}
	}
}
