/*
 * The class only holds the state of one tree node and contains no logic: setters store what they
 * are given without checks. A new object is contracted and not a leaf, and its text and icons
 * start as null. The constructor stores the node but does not make this object the node's user
 * object, so the caller has to link the two.
 */
package com.icesoft.faces.component.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The user object of a tree node: its text, whether it is expanded or a leaf, and its icons.
 */
public class IceUserObject {

    /**
     * The field is protected, so subclasses can reach the node directly.
     */
    protected DefaultMutableTreeNode wrapper;

    protected boolean expanded;

    protected boolean leaf;

    private String text;

    private String leafIcon;

    private String branchContractedIcon;

    private String branchExpandedIcon;

    /** @param wrapper the tree node this object is the user object of */
    public IceUserObject(DefaultMutableTreeNode wrapper) {
        // The node is kept as given, and null is accepted.
        this.wrapper = wrapper;
    }

    public DefaultMutableTreeNode getWrapper() {
        return wrapper;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getLeafIcon() {
        return leafIcon;
    }

    public void setLeafIcon(String leafIcon) {
        this.leafIcon = leafIcon;
    }

    public String getBranchContractedIcon() {
        return branchContractedIcon;
    }

    public void setBranchContractedIcon(String branchContractedIcon) {
        this.branchContractedIcon = branchContractedIcon;
    }

    public String getBranchExpandedIcon() {
        return branchExpandedIcon;
    }

    public void setBranchExpandedIcon(String branchExpandedIcon) {
        this.branchExpandedIcon = branchExpandedIcon;
    }
}
