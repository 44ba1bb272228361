package com.icesoft.faces.treetableexample;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the tree table, whose user object is a TreeTableUserObject.
 */
public class TreeTableNode extends DefaultMutableTreeNode {

    @Override
    public TreeTableUserObject getUserObject() {
        return (TreeTableUserObject) super.getUserObject();
    }
}
