/*
 * Editable table bean backed by a plain ListDataModel. The class-based constructors start from an
 * empty list, and the list-based ones wrap the given list itself, so addRow, removeRow and
 * getListData all act on that same list.
 */
package com.icesoft.faces.facelets.component.table.editable;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.ListDataModel;

public class EditableTableBean extends AbstractEditableTableBean {
	
    public EditableTableBean(Class clazz) {
    	super(clazz);
    	createDefaultDataModel();
    }
   
    public EditableTableBean(List list) {
      super(list);
      this.data=new ListDataModel(list);      
    }
    
    public EditableTableBean(Class clazz, IEditableTableEventListener eventListener) {
    	super(clazz, eventListener);
    	createDefaultDataModel();
    }   
    
    public EditableTableBean(List list, IEditableTableEventListener eventListener) {
    	super(list, eventListener);
    	this.data=new ListDataModel(list);
    }
    
    protected void createDefaultDataModel() {
        this.data=new ListDataModel(new ArrayList());
    }
    
    public List getListData() {
    	return (List)data.getWrappedData();
    }
    
    /**
     * The index must be from zero to the row count, or List.add throws IndexOutOfBoundsException.
     */
    public void addRow(int index, Object rowObject) {
        ((List)data.getWrappedData()).add(index, rowObject);
    }
    
    /**
     * Removes the first row equal to rowObject; an absent row changes nothing.
     */
    public void removeRow(Object rowObject) {
        ((List)data.getWrappedData()).remove(rowObject);
    }
        
}
