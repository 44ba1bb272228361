/*
 * Table bean whose rows live in a SortableDataModel; the sort column and direction properties read
 * and write that model, so setting the direction is what triggers a re-sort. The constructor
 * installs the model, and every accessor casts data to it.
 */
package com.icesoft.faces.facelets.component.table.autosort;

import com.icesoft.faces.facelets.component.table.BaseTableBean;

import java.util.List;

public class AutoSortTableBean extends BaseTableBean {  
	
	private String defaultSortCol;
	
	public Object clone() {
      // The copy starts from the rows in their current order, so restoring the same column and
      // direction reproduces the same view.
      AutoSortTableBean newObj = new AutoSortTableBean((List)this.data.getWrappedData(), defaultSortCol);
      // The column first: setting a different column resets the direction to ascending.
      ((SortableDataModel)newObj.getData()).setSort(((SortableDataModel)getData()).getSort());
      ((SortableDataModel)newObj.getData()).setAscending(((SortableDataModel)getData()).isAscending());
      newObj.setDisplayedRows(this.displayedRows);
      return newObj;
   }   
	   
   public boolean isSortAscending() {
      return ((SortableDataModel)getData()).isAscending();
   }
   
   public void setSortAscending(boolean sortAscending) {
      ((SortableDataModel)getData()).setAscending(sortAscending);
   }
   
   public String getSortColumn() {
      return ((SortableDataModel)getData()).getSort();
   }
   
   public void setSortColumn(String sortColumn) {
      ((SortableDataModel)getData()).setSort(sortColumn);
   }
      
    public AutoSortTableBean(List list, String defaultSortCol) {
       this.defaultSortCol=defaultSortCol;
       data=new SortableDataModel(list, defaultSortCol, null);
    }
    
 }
