/*
 * Prints a DOM node or node list to standard output as indented XML, one tab per level starting at
 * startLevel. Elements print their attributes and children recursively, and text nodes print
 * trimmed, only when non-blank. Documents print an XML declaration and then their children, and
 * other node types print nothing. A shared static flag tracks whether the last output was an
 * opening tag still on its line, and each public entry resets it.
 */
package ch.wellenex.xml;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNodeConsoleWriter{
	
	private XmlNodeConsoleWriter() {
	}
	
	private static String indentPart = "\t";
	/**
	 * True while an opening tag has been printed and no newline has followed it: a child element
	 * then starts on a new line, and a closing tag with no child element before it stays on the
	 * same line.
	 */
	private static boolean wasStartingNode;

	public static void printNode(Node node, int startLevel) {
		
		wasStartingNode = false;
		String indent = "";
		for(int i = 0; i < startLevel;i++){
			indent += indentPart;
		}
		System.out.println();
		printNode(node, indent);
	}

	public static void printNodeList(NodeList nodeList, int startLevel) {
		
		wasStartingNode = false;
		String indent = "";
		for(int i = 0; i < startLevel;i++){
			indent += indentPart;
		}
		System.out.println();
		int count = nodeList.getLength();
		for(int i = 0; i < count; i++){
			printNode(nodeList.item(i), indent);
		}
	}

	private static void printNode(Node node, String indent) {
		switch(node.getNodeType()){
		case Node.ELEMENT_NODE:
		{
			if(wasStartingNode){
				System.out.print("\n");
			}
			String name = node.getNodeName();
			System.out.print(indent + "<" + name);
			NamedNodeMap attributes = node.getAttributes();
			int count = attributes.getLength();
			for(int i = 0; i < count; i++){
				Node current = attributes.item(i);
				System.out.print(" " + current.getNodeName() + "=\"" + current.getNodeValue() + "\"");
			}
			System.out.print(">");
			wasStartingNode = true;

			NodeList children = node.getChildNodes();
			if(children != null){
				count = children.getLength();
				for(int i = 0; i < count; i++){
					printNode(children.item(i), indent + indentPart);
				}
			}
			// Example at level 0: <a><b>x</b></a> prints "<a>\n\t<b>x</b>\n</a>\n", since only a's
			// closing tag follows a child element and so gets its indent.
			if(!wasStartingNode){
				System.out.print(indent);
			}
			System.out.print("</" + name + ">\n");
			wasStartingNode = false;
			break; //Node.ELEMENT
		}
		case Node.TEXT_NODE:
		{
			String trimmedValue = node.getNodeValue().trim();
			if(trimmedValue.length() > 0){
				System.out.print(trimmedValue);
			}
			break; //Node.TEXT_NODE
		}
		case Node.DOCUMENT_NODE:
		{
			Document document = (Document)node;
		
			System.out.println(indent + "<?xml version=\"" + document.getXmlVersion() + 
					"\" encoding=\"" + document.getXmlEncoding() + 
					"\" standalone=\"" + (document.getXmlStandalone() ? "yes" : "no") + "\"?>");
			
			NodeList nodes = node.getChildNodes();
			if(nodes != null){
				int count = nodes.getLength();
				for(int i = 0; i < count; i++){
					printNode(nodes.item(i), indent);
				}
			}
			break; //Node.DOCUMENT_NODE
		}
		default:
			break;
		}
	}
}
