package com.icesoft.faces.facelets.component.table.editable;

import com.icesoft.faces.component.ext.HtmlDataTable;
import com.icesoft.faces.component.ext.RowSelectorEvent;
import com.icesoft.faces.facelets.component.table.BaseTableBean;
import com.icesoft.faces.facelets.component.util.Util;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Rows are edited on clones; the original row bean changes only when an edit is saved.
 */
public abstract class AbstractEditableTableBean extends BaseTableBean {
   
   // selected rows, and the cloned beans that hold their pending edits
   protected Map selectedRows=new HashMap();
   /**
    * Both maps are keyed by the row objects themselves, so lookups depend on the row class's
    * equals and hashCode.
    */
   protected Map selectedRowEdits=new HashMap();
   
   // names of the readable and writable properties of the row bean
   protected Set properties=new HashSet();
    
   protected IEditableTableEventListener eventListener;
   
   protected Class clazz;   
   
   protected AbstractEditableTableBean() {}
   
   public AbstractEditableTableBean(Class clazz) {
     if(clazz==null) throw new IllegalArgumentException( this.getClass().getSimpleName()+" needs to be initialized with a non-null Row class name");      
     this.clazz=clazz;     
     // This abstract call runs before the subclass constructor body and its field initializers.
     createDefaultDataModel();
     initFields();
   }  
   
   public AbstractEditableTableBean(List list) {
      // The row class is taken from the first element, so an empty list cannot be used.
      if(list.size()==0) throw new IllegalArgumentException("If not specifying the Class in constructor arguments, a non-empty List must be provided.");
      this.clazz=list.get(0).getClass();
      initFields();     
   }
   
   public AbstractEditableTableBean(List list, IEditableTableEventListener eventListener) {
      this(list);      
      this.eventListener=eventListener;
   }
   
   public AbstractEditableTableBean(Class clazz, IEditableTableEventListener eventListener) {
      this(clazz);
      this.eventListener=eventListener;
   }
   
   public Map getSelectedRowEdits() {
      return selectedRowEdits;
   }
   
   public Map getSelectedRows() {
      return selectedRows;
   }
     
   private void selectRow(Object row) {      
         // A row that is already being edited keeps its clone and the edits made to it.
         if(selectedRowEdits.get(row)==null) { 
            //Clone the row only once so that pending edits are kept
        	try {
            	selectedRowEdits.put(row, BeanUtils.cloneBean(row));
            } catch (Exception e) {
            	e.printStackTrace();
            	// If cloning fails, the row stays unselected.
            	return;
            }
         }
         selectedRows.put(row, Boolean.TRUE);
   }
   
/**
 * Listener for the row selector component provided by the data table. 
 * When a row is selected, the row bean is cloned and the clone is kept in 
 * selectedRowEdits, so edits are made on the clone. A selected row is not 
 * deselected by this listener.
 */
   public void rowSelectionListener(RowSelectorEvent evt) {
      data.setRowIndex(evt.getRow());
      Object row=data.getRowData();
      if(evt.isSelected()) {       
         clearDataTableInputComponents(evt.getComponent()); 
         selectRow(row); 
         if(eventListener!=null)
        	eventListener.rowSelected(row); 
      } else {         
         // A row leaves edit mode only through save, cancel or delete, so a deselect event keeps
         // it selected.
         selectedRows.put(row, Boolean.TRUE);
         FacesContext.getCurrentInstance().renderResponse();
      }
	}
      
   /**
    * Uses reflection to collect the names of the bean's readable and writable properties.
    */
   private void initFields() {
      PropertyDescriptor[] propertyDescs=PropertyUtils.getPropertyDescriptors(clazz);
      // Requires a public no-args constructor, otherwise an IllegalArgumentException is thrown.
      Object newInstance=newInstanceOfBean();
      for(int i=0; i<propertyDescs.length;i++) {
         PropertyDescriptor propertyDesc=propertyDescs[i];
         if( PropertyUtils.isReadable(newInstance, propertyDesc.getName()) &&
                PropertyUtils.isWriteable(newInstance, propertyDesc.getName()) ) {                           
            properties.add(propertyDesc.getName());
         }
      }      
   }
   
   public void saveCurrentEdit(ActionEvent evt) {
	   Object oldBean = getActionEventRow(evt);
       Object newBean=selectedRowEdits.get(oldBean);   
    try {
      // The listener runs first; an EditableTableException from it leaves the row selected and the
      // original untouched.
      if(eventListener!=null)
         eventListener.rowUpdated(oldBean, newBean);
      deselectRow(oldBean);
      clearDataTableInputComponents(evt.getComponent());          
      try {
			// Copies the clone's values onto the original in place, so the list keeps the same row
			// object.
			BeanUtils.copyProperties(oldBean, newBean);
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
    } catch(EditableTableException e) {
    	
    }
   }
   
   public void cancelCurrentEdit(ActionEvent evt) {      
	   deselectRow(getActionEventRow(evt));
	   // Clears inputs exactly three parents above the clicked component, so that nesting depth
	   // must hold.
	   Util.clearAllUIInputs(evt.getComponent().getParent().getParent().getParent()); 
	   FacesContext.getCurrentInstance().renderResponse();
   }
   
   private void deselectRow(Object row) {      
         selectedRows.remove(row);
         selectedRowEdits.remove(row);
   }
   
   public void createNewRow(ActionEvent evt) {
	  Object row = evt.getComponent().getAttributes().get("row");
      String location = (String) FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("location");
      // With no clicked row, the new row goes first.
      int index = 0;
      if(row!=null) {
         index = ((List)getData().getWrappedData()).indexOf(row);
         // A row at index 2 gives 3 for "below" and 2 otherwise, which puts the new row above it.
         if("below".equals(location)) { //Insert below the clicked row
            index++;               
         }   
      }        
      try {
    	Object newRow = eventListener!=null? eventListener.createNewRow(): newInstanceOfBean(); 
    	addRow(index, newRow);
    	// The new row is selected at once so that it opens for editing.
    	selectRow(newRow);
      } catch(EditableTableException e) {
    	  
      }
   } 
      
   private Object newInstanceOfBean() {
	   try {
		   return clazz.newInstance();
	   } catch (IllegalAccessException iae) {
		   throw new IllegalArgumentException("Bean must have public no-args constructor", iae);
	   } catch (InstantiationException ie) {
		   throw new IllegalArgumentException("Bean must have public no-args constructor", ie);
	   }
   }
   
   public void deleteRow(ActionEvent evt) {
	   Object row = getActionEventRow(evt);
	   try {
	      if(eventListener!=null)
	         eventListener.rowDeleted(row);
	      // A veto from the listener keeps both the row and its edit state.
	      removeRow(row);	      
	      deselectRow(row);
	      clearDataTableInputComponents(evt.getComponent());
	      FacesContext.getCurrentInstance().renderResponse();
	   } catch(EditableTableException e) {
    	   
       }
   }
     
   protected abstract void createDefaultDataModel();
   
   private void clearDataTableInputComponents(UIComponent uic) {
      UIComponent comp=uic;
      // Walks up to the nearest HtmlDataTable; if the root is reached without one, nothing is
      // cleared.
      while( !(comp instanceof HtmlDataTable) && comp.getParent()!=null ) { 
         //Go up in UIComp hierarchy until the first Data Table is found
         comp=comp.getParent();
      }      
      if(comp instanceof HtmlDataTable) Util.clearAllUIInputs(comp);      
   }
   
   private Object getActionEventRow(ActionEvent evt) {
	   // Rows are identified by the "row" attribute of the clicked component.
	   return evt.getComponent().getAttributes().get("row");
   }
     
   public abstract List getListData();
   
   public abstract void addRow(int index, Object row);
   
   public abstract void removeRow(Object rowObject);
  
   
}
