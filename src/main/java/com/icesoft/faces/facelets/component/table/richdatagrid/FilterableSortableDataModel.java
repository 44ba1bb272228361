package com.icesoft.faces.facelets.component.table.richdatagrid;

import com.icesoft.faces.facelets.component.table.autosort.ISortableTableEventListener;
import com.icesoft.faces.facelets.component.table.autosort.SortableDataModel;
import com.icesoft.faces.facelets.component.table.filter.IFilteredTableEventListener;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 *  An extension of the SortableDataModel that filters the underlying data
 *  when the column filter inputs are modified.
 */
public class FilterableSortableDataModel extends SortableDataModel {
	/**
	 * This is the full list as passed in. Filtering always starts from a copy of it, so the list
	 * itself is never reduced.
	 */
	private List unfilteredList;
	private PutMonitoringStringHashMap columnFilterInput;
	private IFilteredTableEventListener filterListener;
	
	public Map getColumnFilterInput() {
		return columnFilterInput;
	}
	
	public FilterableSortableDataModel(Class clazz, List list, String defaultSortColumn, 
			IFilteredTableEventListener filterListener, 
			ISortableTableEventListener sortableListener) {
		super(list, defaultSortColumn, sortableListener);
		this.filterListener = filterListener;
		unfilteredList = list;

		columnFilterInput = new PutMonitoringStringHashMap();
		PropertyDescriptor[] properties = PropertyUtils.
				getPropertyDescriptors(clazz);
		// Every bean property of clazz gets an empty filter, including read-only ones such as
		// "class". Seeding without filtering avoids a pass per property.
		for(int i = 0; i < properties.length; i++) {
			columnFilterInput.putWithoutApplyFilters(
					properties[i].getName(), "");
		}
				
	}
	
	private class PutMonitoringStringHashMap implements Map {
		private HashMap wrappedMap;
		
		public PutMonitoringStringHashMap() {
			super();
			wrappedMap = new HashMap();
		}
		
		public void clear() {
			wrappedMap.clear();
		}
		
		public Object clone() {
			return wrappedMap.clone();
		}
		
		public boolean containsKey(Object key) {
			return wrappedMap.containsKey(key);
		}
		
		public boolean containsValue(Object value) {
			return wrappedMap.containsValue(value);
		}
		
		public Set entrySet() {
			return wrappedMap.entrySet();
		}
		
		public boolean equals(Object o) {
			return wrappedMap.equals(o);
		}
		
		public Object get(Object key) {
			return wrappedMap.get(key);
		}
		
		public int hashCode() {
			return wrappedMap.hashCode();
		}
		
		public boolean isEmpty() {
			return wrappedMap.isEmpty();
		}
		
		public Set keySet() {
			return wrappedMap.keySet();
		}
		
		/**
		 * The new value is stored before applyFilters, which reads it back from this map. Only a
		 * real change re-filters, and that includes null to "" or back.
		 */
		public String put(String key, String value) {
			// Get the value that is currently assigned to this key
			String previousInput = (String)columnFilterInput.get(key);
			// put the value in the map
			String result = (String)wrappedMap.put(key, value);
			// get the new value assigned and compare it to the previous value
			// to see if a filter should be applied.
			if((previousInput == null && columnFilterInput.get(key) != null) || 
				(previousInput != null && columnFilterInput.get(key) == null) || 
				(columnFilterInput.get(key) != null && 
						!columnFilterInput.get(key).equals(previousInput))) {
				applyFilters();
			}
			return result;
		}
		
		/**
		 * This seeds the map without triggering a filter pass.
		 */
		public String putWithoutApplyFilters(String key, String value) {
			return (String)wrappedMap.put(key, value);
		}
		
		public Object remove(Object key) {
			return wrappedMap.remove(key);
		}
		
		public int size() {
			return wrappedMap.size();
		}
		
		public String toString() {
			return wrappedMap.toString();
		}
		
		public Collection values() {
			return wrappedMap.values();
		}

		public Object put(Object key, Object value) {
			return put((String)key, (String)value);
		}

		/**
		 * putAll never re-filters.
		 */
		public void putAll(Map m) {
			wrappedMap.putAll(m);			
		}		
	}
	
	private void applyFilters() {
		// now filter the list by applying the filters in the filterMap to 
		// the results.
		setWrappedData(new ArrayList(unfilteredList));
		// The wrapped data was just reset to a fresh copy of the full list. Filters therefore
		// combine as AND, and a cleared filter brings its rows back.
		Iterator iter = columnFilterInput.keySet().iterator();
		while(iter.hasNext()) {
			String column = (String)iter.next();
			String input = (String)columnFilterInput.get(column);
			if(input != null && input.length() > 0) {
				applyColumnFilterToFilteredResults(column, input);
			}
		}
		// The fresh copy is in unfiltered order, so sorting has to follow filtering.
		sort();
		
		// The listener is told about the filters only after the rows are filtered and sorted.
		if(filterListener != null) filterListener.filtersApplied(columnFilterInput);
	}
		
	/*
	 * Applies the map of columns/filters (columnFilterInput) to the objects
	 * in the filterable subset of data
	 */
	private void applyColumnFilterToFilteredResults(String column, String input) {
		Iterator rowIter = ((List)this.getWrappedData()).iterator();
		while(rowIter.hasNext()) {
			Object row = rowIter.next(); 
			try {
				// BeanUtils.getProperty(...) returns a String representation
				// of the (possibly nested) property of the row.
				Object columnVal = BeanUtils.getProperty(row, column);
				// A property that resolves to null keeps the row.
				if(columnVal != null) {
					String columnString = columnVal.toString();
					// This is a case-insensitive prefix test on the trimmed input; for example,
					// "ab " keeps "Abbott".
					if(!columnString.toLowerCase().
							startsWith(input.trim().toLowerCase()))
						rowIter.remove();
				}
			}
			catch (Exception e) {
				// Any failure reading a row's property is printed, and the row is kept.
				e.printStackTrace();
			}
		}
	}
	
	public List getUnfilteredList() {
		return unfilteredList;
	}	
}
