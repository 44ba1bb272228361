/*
 * Flattens a Swing tree model into a list of row objects in depth-first pre-order, descending only
 * below nodes whose user object is expanded. The constructor builds the list once; after any
 * change to expansion or structure, rebuildList must be called again, because nothing updates the
 * list otherwise.
 */
package com.icesoft.faces.treetableexample;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeModel;

public class TreeTable {
    private TreeModel treeModel;
    private List<TreeTableUserObject> linearizedTree;

    public TreeTable(TreeModel model) {
        this.treeModel = model;
        rebuildList();
    }

    public List<TreeTableUserObject> getLinearizedTree() {
        return linearizedTree;
    }

    public void rebuildList() {
        if (linearizedTree == null) {
            linearizedTree = new ArrayList<TreeTableUserObject>();
        }
        
        // Clearing and refilling the same list instance keeps any holder of an earlier
        // getLinearizedTree result in step.
        linearizedTree.clear();
        TreeTableUserObject ttuo = ((TreeTableNode) treeModel.getRoot()).getUserObject();
        linearizedTree.add(ttuo);
        if (ttuo.isExpanded()) {
            addChildrenToList((TreeTableNode) treeModel.getRoot());
        }
    }

    private void addChildrenToList(TreeTableNode node) {
        Enumeration enumer = node.children();
        while(enumer.hasMoreElements()) {
            TreeTableNode child = (TreeTableNode)enumer.nextElement();
            TreeTableUserObject childObject = child.getUserObject();
            linearizedTree.add(childObject);
            if (childObject.isExpanded()) {
                addChildrenToList(child);
            }
        }
    } 
}
