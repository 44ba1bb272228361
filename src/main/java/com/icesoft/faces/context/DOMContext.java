package com.icesoft.faces.context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * A W3C DOM that a renderer builds for its component during one request and then writes to the
 * response.
 */
public class DOMContext {

    private static final String CONTEXTS = DOMContext.class.getName();

    private final Document document;

    private Node root;

    private Node cursor;

    private DOMContext() {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the component's DOMContext for this request, created on first use. */
    public static DOMContext attachDOMContext(FacesContext facesContext, UIComponent component) {
        Map<Object, Object> attributes = facesContext.getAttributes();
        Map<String, DOMContext> contexts = (Map<String, DOMContext>) attributes.get(CONTEXTS);
        if (contexts == null) {
            contexts = new HashMap<String, DOMContext>();
            attributes.put(CONTEXTS, contexts);
        }
        String clientId = component.getClientId(facesContext);
        DOMContext context = contexts.get(clientId);
        if (context == null) {
            context = new DOMContext();
            contexts.put(clientId, context);
        }
        return context;
    }

    /** @return whether the root element has been created. */
    public boolean isInitialized() {
        return root != null;
    }

    /** Creates an element and makes it the root. */
    public Element createRootElement(String name) {
        Element element = document.createElement(name);
        root = element;
        cursor = element;
        return element;
    }

    /** Creates an element that is not yet placed in the DOM. */
    public Element createElement(String name) {
        return document.createElement(name);
    }

    public Node getRootNode() {
        return root;
    }

    /** Sets the node under which the next nodes are placed. */
    public void setCursorParent(Node parent) {
        cursor = parent;
    }

    public Text createTextNode(String text) {
        return document.createTextNode(text == null ? "" : text);
    }

    /** Moves the cursor past the current cursor node: the next nodes become its siblings. */
    public void stepOver() {
        if (cursor != null && cursor.getParentNode() != null) {
            cursor = cursor.getParentNode();
        }
    }

    /** Writes the DOM from its root to the response. */
    public void streamWrite(FacesContext facesContext, UIComponent component) throws IOException {
        if (root != null) {
            write(facesContext.getResponseWriter(), component, root);
        }
    }

    private static void write(ResponseWriter writer, UIComponent component, Node node) throws IOException {
        if (node.getNodeType() == Node.TEXT_NODE) {
            writer.writeText(node.getNodeValue(), component, null);
        } else if (node.getNodeType() == Node.ELEMENT_NODE) {
            writer.startElement(node.getNodeName(), component);
            NamedNodeMap attributes = node.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                writer.writeAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue(), null);
            }
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                write(writer, component, child);
            }
            writer.endElement(node.getNodeName());
        }
    }
}
