package com.icesoft.faces.facelets.component.table.autosort;

/**
 * Told by a SortableDataModel after it sorted its rows.
 */
public interface ISortableTableEventListener {

    public void columnSorted(String column);
}
