package com.icesoft.faces.treetableexample;

import com.icesoft.faces.component.dragdrop.DropEvent;
import com.icesoft.faces.component.tree.IceUserObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeTableUserObject extends IceUserObject implements Serializable {

    protected String[] levelColours = { "#FFCC00", "#FFCC66", "#FFCC99", "#FFCCCC", "#FFCCFF" };

    protected TreeTable treeTable;
    
    /**
     * A Bit of a hack to return a List of same length as Tree depth so that
     * we can render out rows
     * @return
     */
    public List getLevelList() {
        List list = new ArrayList();
        // getLevel counts steps from the root: the root gets an empty list, its children one
        // entry.
        for (int i = 0; i < this.getWrapper().getLevel(); i++) {
            list.add(new Object());
        }
        return list;
    }


    public TreeTableUserObject(TreeTable treeTable, TreeTableNode wrapper) {
        super(wrapper);
        this.treeTable = treeTable;
        init(wrapper);
        this.setExpanded(false);
    }

    private void init(DefaultMutableTreeNode wrapper) {
        this.setLeafIcon("img/tree_node.gif");
        this.setBranchContractedIcon("img/tree_folder_closed.gif");
        this.setBranchExpandedIcon("img/tree_folder_open.gif");
        wrapper.setUserObject(this);
    }


    public String getStyle() {
        // getDepth is the height of the subtree below this node, so a leaf takes the first colour;
        // it must stay below 5 to index levelColours.
        return "background-color: "+levelColours[getWrapper().getDepth()]+";";
    }

    public String toggleRow() {
        // Leaves have nothing to show, so only branches toggle and rebuild the flattened rows.
        if (!leaf) {
            this.setExpanded(!expanded);
            treeTable.rebuildList();
        }
        return "";
    }

    @Override
    public TreeTableNode getWrapper() {
        return (TreeTableNode) wrapper;
    }

    public void setTreeTable(TreeTable treeTable) {
        this.treeTable = treeTable;
    }


    /**
     * Called via the DragDrop listener when this node is dragged and dropped onto the target
     */
    public void nodeMoved(DropEvent evt) {
        TreeTableUserObject target = (TreeTableUserObject) evt.getTargetDragValue();
        // Adding an ancestor under this node would form a cycle, so the drop is refused.
        if (getWrapper().isNodeAncestor(target.getWrapper())) {
            return; // can't move a parent onto its child
        }
        target.getWrapper().removeFromParent();

        this.getWrapper().add(target.getWrapper());
        // Expanded so the moved node is visible once the list is rebuilt.
        this.setExpanded(true);
        treeTable.rebuildList();
    }

}
