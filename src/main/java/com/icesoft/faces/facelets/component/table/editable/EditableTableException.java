package com.icesoft.faces.facelets.component.table.editable;

/**
 * Thrown by an IEditableTableEventListener to abort the current table operation.
 */
public class EditableTableException extends RuntimeException {   

}
