/*
 * Backing bean for a tree-table page: the constructor builds a root, three branches and nine
 * leaves in a DefaultTreeModel and wraps it in a TreeTable for row rendering. Selection is held
 * both as a label string and as a NodeUserObject. The listeners act on that selected object, and
 * the disabled-state getters gate delete and copy on it. After a delete, selection moves to the
 * parent and leaf flags are recomputed across the whole tree.
 */
package com.icesoft.faces.treetableexample;

import java.util.Enumeration;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.swing.tree.DefaultTreeModel;

public class TreeTableExampleBean {
    private DefaultTreeModel model;
    private TreeTableNode rootTreeNode;
    private int labelCount = 0;
    private String selectedNode = "";
    private NodeUserObject selectedNodeObject = null;
    private TreeTable treeTable;
    /**
     * Values 1 to 3 pair with the shown labels, and componentToAdd defaults to 1, the first entry.
     */
    private SelectItem[] componentList = new SelectItem[] { new SelectItem(new Integer(1), "outputText"), new SelectItem(
            new Integer(2), "inputText"), new SelectItem(new Integer(3), "commandButton") };    
    private Integer componentToAdd = new Integer(1);

    public SelectItem[] getComponentList() {
        return componentList;
    }

    public void setComponentList(SelectItem[] componentList) {
        this.componentList = componentList;
    }

    public Integer getComponentToAdd() {
        return componentToAdd;
    }

    public void setComponentToAdd(Integer componentToAdd) {
        this.componentToAdd = componentToAdd;
    }

    /**
     * @return Object the node's object used in the ui
     */
    public TreeTableUserObject getSelectedNodeObject() {
        return selectedNodeObject;
    }

    /**
     * @param selectedNodeObject the node selected in UI
     */
    public void setSelectedNodeObject(NodeUserObject selectedNodeObject) {

        this.selectedNodeObject = selectedNodeObject;
        // The argument must be non-null, since its component type is read at once, so the type
        // choice follows the selection.
        this.componentToAdd = selectedNodeObject.getComponentType();
    }

    public void deleteSelectedNode(ActionEvent event) {
        // The node labelled "Node 1" is never deleted; it is matched by the selectedNode text, not
        // by object identity.
        if (selectedNodeObject != null && !selectedNode.equals("Node 1")) {
            NodeUserObject nodeToDelete = selectedNodeObject;

            // after the deleted node, the new selected node is the parent
            if (selectedNodeObject.getWrapper().getParent() != null) {
                // The parent is looked up before deleteNode is called below, while the wrapper's
                // links are still as they were.
                TreeTableNode node = (TreeTableNode)selectedNodeObject.getWrapper().getParent();
                selectedNodeObject = (NodeUserObject) node.getUserObject();
                selectedNode = selectedNodeObject.getLabel();
            } else {
                // the select node is null, when root is selected
                selectedNode = "";
                selectedNodeObject = null;
            }
            
            nodeToDelete.deleteNode(event);
            // The argument is not used; the method walks every node from the root and sets each
            // user object's leaf flag from its node's isLeaf, so a parent left with no children
            // gets the leaf icon.
            updateNodeIcon(selectedNodeObject);
            
        }
    }

    public void changedValue(ValueChangeEvent vce) {
        if (selectedNodeObject != null) {
            Object nvalue = vce.getNewValue();
            if (nvalue instanceof String) {
                // Non-String values are ignored, as are all changes while nothing is selected.
                selectedNodeObject.setValue((String) nvalue);
            }
        }
    }

    public void componentTypeChanged(ValueChangeEvent vce) {
        if (selectedNodeObject != null) {
            Object nvalue = vce.getNewValue();
            if (nvalue instanceof Integer) {
                // Only Integer values, such as the componentList values 1 to 3, are applied.
                selectedNodeObject.setComponentType((Integer) nvalue);                
            }
        }
    }

    public void copySelectedNode(ActionEvent event) {
        if (selectedNodeObject != null) {
            selectedNodeObject.copyNode();
        }
    }

    private void updateNodeIcon(TreeTableUserObject node) {
        Enumeration children = rootTreeNode.depthFirstEnumeration ();
        while(children.hasMoreElements()) {
            Object tmp = children.nextElement();
            if (tmp instanceof TreeTableNode) {
                TreeTableNode tmpNode = (TreeTableNode) tmp;
                // Each node's flag depends only on its own isLeaf, so the traversal order does not
                // matter.
                if (tmpNode.isLeaf()) {
                   tmpNode.getUserObject().setLeaf(true);
                    continue;
                }
                tmpNode.getUserObject().setLeaf(false); 
            }
        }
    }

    public boolean isDeleteDisabled() {
        // Same conditions as the guard in deleteSelectedNode, plus a null check on selectedNode.
        if (selectedNode != null && !selectedNode.equals("Node 1") && selectedNodeObject != null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isCopyDisabled() {
        if (selectedNode != null && selectedNodeObject != null) {
            return false;
        } else {
            return true;
        }
    }

    public TreeTableExampleBean() {
        // Setup the list
        rootTreeNode = new TreeTableNode();
        // treeTable is still null here because TreeTable needs the model first; it is set once the
        // model is built, below.
        TreeTableUserObject rootObject = new NodeUserObject(treeTable, rootTreeNode, this, 0);
        rootTreeNode.setUserObject(rootObject);
        // A collapsed root means the TreeTable's first list holds only the root row.
        rootObject.setExpanded(false);
        model = new DefaultTreeModel(rootTreeNode);

        treeTable = new TreeTable(model);

        // Hands the now-built TreeTable to the root's user object, which was constructed with
        // null; the objects created below receive it directly.
        rootTreeNode.getUserObject().setTreeTable(treeTable);
        
        // Populate with some dummy nodes
        for (int i = 0; i < 3; i++) {
            TreeTableNode branchNode = new TreeTableNode();
            TreeTableUserObject branchObject = new NodeUserObject(treeTable, branchNode, this, 1);
            branchNode.setUserObject(branchObject);
            branchObject.setLeaf(false);
            rootTreeNode.add(branchNode);

            for (int j = 0; j < 3; j++) {
                TreeTableNode branchNode1 = new TreeTableNode();
                TreeTableUserObject branchObject1 = new NodeUserObject(treeTable, branchNode1, this, 2);
                branchNode1.setUserObject(branchObject1);
                branchObject1.setLeaf(true);
                branchNode.add(branchNode1);
            }
        }
    }

    public DefaultTreeModel getModel() {
        return model;
    }

    public void setModel(DefaultTreeModel model) {
        this.model = model;
    }

    public String getSelectedNode() {
        return selectedNode;
    }

    public void setSelectedNode(String selectedNode) {
        this.selectedNode = selectedNode;
    }

    public int getIncreasedLabelCount() {
        // Pre-increment: the first call returns 1 and the next returns 2, and every call, even a
        // plain getter read, advances the counter.
        return ++labelCount;
    }

    public TreeTable getTreeTable() {
        return treeTable;
    }

}
