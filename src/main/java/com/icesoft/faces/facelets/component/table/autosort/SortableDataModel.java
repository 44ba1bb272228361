/*
 * Keeps its own copy of the rows and sorts them by a named bean property, read through
 * commons-beanutils. setSort picks the column, and a new column resets to ascending and marks a
 * sort pending. setAscending sorts when the direction changes or a sort is pending, and resetList
 * swaps in new rows and sorts at once. After each sort the optional listener gets the column name.
 */
package com.icesoft.faces.facelets.component.table.autosort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.ListDataModel;

import org.apache.commons.beanutils.BeanToPropertyValueTransformer;

public class SortableDataModel extends ListDataModel {
               
     private String sort;
     private boolean ascending;
     /**
      * Lets setAscending sort after a column change even when the direction stays the same.
      */
     private boolean needsSort=false;
     private ISortableTableEventListener listener;
     
     public SortableDataModel(List list, String defaultSortColumn, ISortableTableEventListener listener) {
         // Copying means sorting and resetList never reorder or clear the caller's list.
         super(new ArrayList(list));
         this.sort=defaultSortColumn;         
         this.listener = listener;
     }
     
     public void sort() {
         // The transformer refuses a null property name, so a null column has none.
         final BeanToPropertyValueTransformer transformer=sort==null ? null : new BeanToPropertyValueTransformer(this.sort);
         Comparator comparator = new Comparator() {
              public int compare(Object o1, Object o2) {
                 if(sort==null) return 0;
                 int result=0;
                 try {
                    Object prop1=transformer.transform(o1);
                    Object prop2=transformer.transform(o2);
                    // A null value sorts before a non-null one in either direction, while
                    // non-comparable values or a failed property read count as equal;
                    // Collections.sort is stable, so equal rows keep their order.
                    if(prop1!=null && prop2!=null) {
                       if( Comparable.class.isInstance(prop1)) {
                           // Descending swaps the operands: comparing 3 with 5 gives
                           // 5.compareTo(3), which is positive, so 5 comes first.
                           result=ascending ? ((Comparable)prop1).compareTo(prop2) : ((Comparable)prop2).compareTo(prop1);
                       }
                    } else {
                       if(prop1==null && prop2!=null) {
                          result=-1;
                       } else if(prop2==null && prop1!=null) {
                          result=1;
                       } else result=0;
                    }
                 } catch(Exception e) {
                    e.printStackTrace();
                 }
                 return result;
              }
         };
         Collections.sort((List)getWrappedData(), comparator);    
         if(listener!=null) {
             listener.columnSorted(sort);
         }                            
     }
     
     public String getSort() {
        return sort;
     }
     
     public void setSort(String sort) {
        if(sort!=null && !sort.equals(this.sort)) {
           this.needsSort=true;
           ascending=true;
        }
        this.sort=sort;
     }
     
     public boolean isAscending() {
        return ascending;
     }
     
     public void setAscending(boolean ascending) {
        if(ascending!=this.ascending || needsSort) {
           this.ascending=ascending;
           this.sort();                      
        }
     }
      
     public void resetList(Collection list) {
        ((List)getWrappedData()).clear();
        ((List)getWrappedData()).addAll(list);
        sort();
     }
  
}
