/*
 * Renders a Swing TreeModel as nested HTML lists inside a div, and turns posted toggle and
 * context-menu requests back into changes on its nodes. getDataModel flattens the tree into the
 * rows that UIData iterates: the root first, then, depth first, the children of each expanded
 * node. encodeBegin drops that list so each render rebuilds it from the current expansion state.
 * encodeChildren walks the rows and nests them by node level, and encodeNode writes each row's
 * button, icon and content. decode maps a posted row index back to a node through the same row
 * list.
 */
package com.icesoft.faces.component.tree;

import com.icesoft.faces.component.menupopup.MenuPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.faces.application.ResourceDependency;
import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

/**
 * A tree over a TreeModel of DefaultMutableTreeNodes whose user objects are IceUserObjects: a
 * nested list of the visible nodes, each with its expand/collapse button, icon, and the content
 * of the tree's columns with the node under var (its text when there are none). A click on the
 * button expands or collapses the node. With menuPopup, the id of a MenuPopup, opening the
 * context menu on a node (components.js) opens that menu with the node's user object.
 */
@ResourceDependency(library = "parts", name = "components.js", target = "head")
public class Tree extends UIData {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.Tree";

    /**
     * Cached flattened row list. It is transient, so it is not kept in state and is rebuilt from
     * the model on next use, after a restore or after encodeBegin clears it.
     */
    private transient DataModel visible;

    public Tree() {
        setRendererType(null);
    }

    public String getFamily() {
        return "com.icesoft.faces.Tree";
    }

    public String getMenuPopup() {
        return (String) getStateHelper().eval("menuPopup");
    }

    public void setMenuPopup(String menuPopup) {
        getStateHelper().put("menuPopup", menuPopup);
    }

    /** @return the visible nodes: the root and the children of every expanded visible node. */
    protected DataModel getDataModel() {
        if (visible == null) {
            List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
            TreeModel model = (TreeModel) getValue();
            // A null value gives an empty list, so getRowCount is 0 and only the div is written.
            if (model != null) {
                addVisible((DefaultMutableTreeNode) model.getRoot(), nodes);
            }
            visible = new ListDataModel(nodes);
        }
        return visible;
    }

    protected void setDataModel(DataModel dataModel) {
        visible = dataModel;
    }

    /**
     * Pre-order: a node comes before its descendants, and siblings keep the model's child order. A
     * collapsed node's whole subtree is skipped, even where nodes inside it are marked expanded.
     * Example: an expanded root with children A (collapsed, with child A1) and B gives the rows
     * root, A, B.
     */
    private static void addVisible(DefaultMutableTreeNode node, List<DefaultMutableTreeNode> nodes) {
        nodes.add(node);
        // Each node's user object must be an IceUserObject; any other type fails here with
        // ClassCastException.
        if (userObject(node).isExpanded()) {
            for (Enumeration children = node.children(); children.hasMoreElements(); ) {
                addVisible((DefaultMutableTreeNode) children.nextElement(), nodes);
            }
        }
    }

    private static IceUserObject userObject(DefaultMutableTreeNode node) {
        return (IceUserObject) node.getUserObject();
    }

    public void decode(FacesContext context) {
        Map<String, String> parameters = context.getExternalContext().getRequestParameterMap();
        String clientId = getClientId(context);
        // The value is the row index the toggle button carried. It names a row of the visible list
        // as that list stands when decode runs, and a non-numeric value throws
        // NumberFormatException.
        String toggled = parameters.get(clientId + ":toggle");
        if (toggled != null) {
            setRowIndex(Integer.parseInt(toggled));
            IceUserObject node = userObject((DefaultMutableTreeNode) getRowData());
            node.setExpanded(!node.isExpanded());
            // Back to -1 so that later phases do not see this row's data under var.
            setRowIndex(-1);
        }
        String opened = parameters.get(clientId + ":context");
        // Skipped when no menuPopup is set. The id is resolved with findComponent on the parent,
        // and the x and y parameters are passed on as they came, possibly null.
        if (opened != null && getMenuPopup() != null) {
            setRowIndex(Integer.parseInt(opened));
            Object contextValue = ((DefaultMutableTreeNode) getRowData()).getUserObject();
            // The row is reset before open, so the menu runs with the tree outside any row.
            setRowIndex(-1);
            ((MenuPopup) getParent().findComponent(getMenuPopup())).open(contextValue,
                    parameters.get(clientId + ":x"), parameters.get(clientId + ":y"));
        }
    }

    public boolean getRendersChildren() {
        // Returning true makes JSF call encodeChildren instead of encoding the columns once
        // itself; the columns are encoded per row in encodeNode.
        return true;
    }

    public void encodeBegin(FacesContext context) throws IOException {
        // Forces getDataModel to rebuild from the expansion state that decode left, so a toggled
        // node renders with or without its children.
        setDataModel(null);
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", this);
        writer.writeAttribute("id", getClientId(context), null);
        writer.writeAttribute("class", "tree", null);
    }

    /** Writes the visible nodes as nested lists: each node's children in a list inside its item. */
    public void encodeChildren(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        String clientId = getClientId(context);
        // open counts the ul elements currently open; a node at level n must sit inside n + 1 of
        // them.
        int open = 0;
        for (int row = 0; row < getRowCount(); row++) {
            setRowIndex(row);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) getRowData();
            int needed = node.getLevel() + 1;
            // In pre-order a row goes at most one level deeper than the row before it, so one new
            // ul inside the previous li is enough. Going back up, the previous li is closed, then
            // one ul and its enclosing li for each level left. Example: for rows root (0), A (1),
            // A1 (2), B (1), A1 opens the third ul; at B, needed is 2 and open is 3, so li A1,
            // that ul and li A close, then li B opens.
            if (needed > open) {
                writer.startElement("ul", this);
                open++;
            } else {
                writer.endElement("li");
                for (; open > needed; open--) {
                    writer.endElement("ul");
                    writer.endElement("li");
                }
            }
            writer.startElement("li", this);
            encodeNode(context, writer, clientId, row, userObject(node));
        }
        // Clears the row data, then closes every li and ul still open so the output is balanced.
        setRowIndex(-1);
        for (; open > 0; open--) {
            writer.endElement("li");
            writer.endElement("ul");
        }
    }

    private void encodeNode(FacesContext context, ResponseWriter writer, String clientId, int row, IceUserObject node)
            throws IOException {
        // Leaves get no button. The button submits the form with the name clientId:toggle and the
        // row as its value, which decode reads back.
        if (!node.isLeaf()) {
            writer.startElement("button", this);
            writer.writeAttribute("type", "submit", null);
            writer.writeAttribute("name", clientId + ":toggle", null);
            writer.writeAttribute("value", String.valueOf(row), null);
            writer.writeText(node.isExpanded() ? "-" : "+", null);
            writer.endElement("button");
        }
        // Uses the leaf icon for leaves, otherwise the expanded or contracted branch icon; when
        // the chosen icon is null, no img is written.
        String icon = node.isLeaf() ? node.getLeafIcon()
                : node.isExpanded() ? node.getBranchExpandedIcon() : node.getBranchContractedIcon();
        if (icon != null) {
            writer.startElement("img", this);
            writer.writeAttribute("src", icon, null);
            writer.writeAttribute("alt", "", null);
            writer.endElement("img");
        }
        writer.startElement("span", this);
        writer.writeAttribute("class", "treeNode", null);
        if (getMenuPopup() != null) {
            // Written only when a menuPopup is set; it passes the tree's client id and the row to
            // partsContextMenu from components.js.
            writer.writeAttribute("oncontextmenu", "return partsContextMenu(event, this, '" + clientId + "', " + row + ")", null);
        }
        boolean content = false;
        // Every rendered UIColumn's children are encoded while the row index is set, so var
        // resolves to this row's node. The node's text is written, escaped, only when no rendered
        // column exists.
        for (UIComponent child : getChildren()) {
            if (child instanceof UIColumn && child.isRendered()) {
                content = true;
                for (UIComponent grandChild : child.getChildren()) {
                    grandChild.encodeAll(context);
                }
            }
        }
        if (!content) {
            writer.writeText(node.getText(), null);
        }
        writer.endElement("span");
    }

    public void encodeEnd(FacesContext context) throws IOException {
        context.getResponseWriter().endElement("div");
    }
}
