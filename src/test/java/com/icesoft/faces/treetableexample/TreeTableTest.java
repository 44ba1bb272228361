/*
 * Builds the example tree table bean and checks its copy, delete and move actions by listing the
 * tree in preorder. labels writes each node as its level followed by its label minus the first
 * five characters, so Node 14 at level 1 reads 114. node walks child indexes down from the root.
 */
package com.icesoft.faces.treetableexample;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.icesoft.faces.component.dragdrop.DropEvent;
import com.icesoft.faces.component.ext.HtmlPanelGroup;

import org.junit.jupiter.api.Test;

/** The tree table's copy, delete and move. */
public class TreeTableTest {

    private static String labels(TreeTableExampleBean bean) {
        StringBuilder labels = new StringBuilder();
        for (java.util.Enumeration nodes = ((TreeTableNode) bean.getModel().getRoot()).preorderEnumeration(); nodes.hasMoreElements(); ) {
            TreeTableNode node = (TreeTableNode) nodes.nextElement();
            labels.append(labels.length() == 0 ? "" : ",").append(node.getLevel()).append(((NodeUserObject) node.getUserObject()).getLabel().substring(5));
        }
        return labels.toString();
    }

    private static NodeUserObject node(TreeTableExampleBean bean, int... path) {
        TreeTableNode node = (TreeTableNode) bean.getModel().getRoot();
        for (int index : path) {
            node = (TreeTableNode) node.getChildAt(index);
        }
        return (NodeUserObject) node.getUserObject();
    }

    @Test
    void copyPutsTheCopyBesideAndDeleteSelectsTheParent() {
        TreeTableExampleBean bean = new TreeTableExampleBean();
        // Index 0 under the root is Node 2, whose children are Nodes 3 to 5.
        node(bean, 0).selectNode(null);
        bean.copySelectedNode(null);
        // The copy, Node 14, goes right after Node 2's subtree at the same level, without
        // children.
        assertEquals("01,12,23,24,25,114,16,27,28,29,110,211,212,213", labels(bean));
        bean.deleteSelectedNode(null);
        assertEquals("01,114,16,27,28,29,110,211,212,213", labels(bean));
        // Deleting Node 2 also removes its children and selects the parent, the root, for which
        // delete is then disabled.
        assertEquals("Node 1", bean.getSelectedNode());
        assertEquals(true, bean.isDeleteDisabled());
        bean.copySelectedNode(null);
        // Copying the root adds Node 15 as the last node at level 1.
        assertEquals("01,114,16,27,28,29,110,211,212,213,115", labels(bean));
        // The tree holds eleven nodes here, but the linearized tree has five entries.
        assertEquals(5, bean.getTreeTable().getLinearizedTree().size());
    }

    @Test
    void aNodeMovesUnderTheTargetButNotUnderItsOwnChild() {
        TreeTableExampleBean bean = new TreeTableExampleBean();
        // Node 6 is the root's second child, and Node 11 is the first child of Node 10.
        node(bean, 1).nodeMoved(new DropEvent(new HtmlPanelGroup(), node(bean, 2, 0)));
        // Node 11 ends up as the last child of Node 6, while Node 10 keeps Nodes 12 and 13.
        assertEquals("01,12,23,24,25,16,27,28,29,211,110,212,213", labels(bean));
        // The node that received the child is expanded.
        assertEquals(true, node(bean, 1).isExpanded());
    }
}
