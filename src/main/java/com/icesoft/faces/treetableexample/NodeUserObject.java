package com.icesoft.faces.treetableexample;

import javax.faces.event.ActionEvent;

/**
 * A node of the example tree table, labelled "Node n", with a value and the type of component
 * it stands for; it can be selected, copied and deleted.
 */
public class NodeUserObject extends TreeTableUserObject {

    private TreeTableExampleBean treeTableExampleBean;

    private String label;

    private String value;

    private Integer componentType;

    public NodeUserObject(TreeTable treeTable, TreeTableNode wrapper, TreeTableExampleBean treeTableExampleBean,
                          int componentType) {
        super(treeTable, wrapper);
        this.treeTableExampleBean = treeTableExampleBean;
        this.componentType = Integer.valueOf(componentType);
        label = "Node " + treeTableExampleBean.getIncreasedLabelCount();
        value = label;
        setText(label);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getComponentType() {
        return componentType;
    }

    public void setComponentType(Integer componentType) {
        this.componentType = componentType;
    }

    /** Makes this node the bean's selected node. */
    public void selectNode(ActionEvent event) {
        treeTableExampleBean.setSelectedNodeObject(this);
        treeTableExampleBean.setSelectedNode(label);
    }

    /** Removes this node from the tree. */
    public void deleteNode(ActionEvent event) {
        getWrapper().removeFromParent();
        treeTable.rebuildList();
    }

    /** Adds a copy with a new label beside this node, or under it for the root. */
    public void copyNode() {
        TreeTableNode copyNode = new TreeTableNode();
        NodeUserObject copy = new NodeUserObject(treeTable, copyNode, treeTableExampleBean, componentType.intValue());
        copy.setValue(value);
        copy.setLeaf(true);
        TreeTableNode parent = (TreeTableNode) getWrapper().getParent();
        if (parent == null) {
            getWrapper().add(copyNode);
            setLeaf(false);
            setExpanded(true);
        } else {
            parent.insert(copyNode, parent.getIndex(getWrapper()) + 1);
        }
        treeTable.rebuildList();
    }
}
