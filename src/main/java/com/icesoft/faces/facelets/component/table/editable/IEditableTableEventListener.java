/*
 * Callbacks an editable table makes: supplying a new row object, and reporting updates, deletions,
 * selections and cancelled edits; any of them may throw EditableTableException.
 */
package com.icesoft.faces.facelets.component.table.editable;

public interface IEditableTableEventListener {
   
	public Object createNewRow() throws EditableTableException;
	
    public void rowUpdated(Object oldRow, Object rowUpdate) throws EditableTableException;
    
    public void rowDeleted(Object row) throws EditableTableException;     
    
    public void rowSelected(Object row) throws EditableTableException;  

    public void rowEditCanceled(Object row, Object rowEdit) throws EditableTableException;
	    
}
