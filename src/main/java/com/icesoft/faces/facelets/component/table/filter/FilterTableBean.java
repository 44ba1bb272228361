package com.icesoft.faces.facelets.component.table.filter;

import com.icesoft.faces.application.D2DViewHandler;
import com.icesoft.faces.facelets.component.table.BaseTableBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.model.ListDataModel;

/**
 * FilterTableBean is extended by backing beans when using the Filterable Table
 * component. The FilterTableBean class contains much of the functionality
 * needed to return a filtered list to the filterable table component. This 
 * class should be extended with the functionality the specific use case 
 * requires.
 */
public class FilterTableBean extends BaseTableBean {
	/**
	 * A reference to the full list that will be filtered. This list is not
	 * modified after construction. The contents of the data model are
     * replaced by shallow copies of the unfilteredList whenever the filters
     * are applied.
	 */
	private List unfilteredList;
	/**
	 * Values are the filter words keyed by column name. Putting a changed value re-filters at
	 * once, so this map must exist before the constructor seeds it.
	 */
	private Map columnFilterInput = new PutMonitoringStringHashMap();
	/**
	 * Maps a column name to the reflected Field that is read on each row. It holds only the
	 * columns that resolved to a field.
	 */
	private Map columnFields = new HashMap();
	/**
	 * Basic constructor.
	 * @param list The list of bean objects. The columns are read directly
	 *             from the declared fields of the objects.
	 * @param columns The names of the columns (bean fields) that the list 
	 * can be filtered by.
	 */
	public FilterTableBean(List list, String[] columns) {
		// Fields are resolved against the first element's class, so an empty list gives nothing to
		// resolve against.
		if(list == null || list.size() == 0)
			throw new IllegalArgumentException("Must provide non-empty list");
		if(columns == null || columns.length == 0) 
			throw new IllegalArgumentException("Must provide column filters");
		
		unfilteredList = list;
		data = new ListDataModel(new ArrayList(unfilteredList));
		for(int i = 0; i < columns.length; i++) {
			// Each column is seeded through putNoFilter, so construction does not run a filter
			// pass per column.
			String column = columns[i];
			((PutMonitoringStringHashMap)columnFilterInput).
					putNoFilter(column, "");
			Field field = null;
			try {
				// Only the first row's class is inspected. Every row is expected to be an instance
				// of the class that declares each field.
				Class c = Class.forName(list.get(0).getClass().getName(), true,
						list.get(0).getClass().getClassLoader());
				// The loop walks up the superclass chain so inherited fields match too. c becomes
				// null above Object when no class declares the column.
				while(c != null) {
					try {
						field = c.getDeclaredField(column);
						break;
					}
					catch(NoSuchFieldException nse) {
						c = c.getSuperclass();
					}
				}
			}
			catch(ClassNotFoundException cnfe) {
				cnfe.printStackTrace();
			}
			if(field != null) {
				// This is required to read fields that are not public.
				field.setAccessible(true);
				columnFields.put(column, field);
			}
			else {
				// A column with no matching field is dropped from the filter map, so applyFilters
				// never looks up a Field that is absent.
				columnFilterInput.remove(column);
			}
		}
	}
		
	/**
	 * This map holds the name->input pairs of the labeled input fields of each 
	 * column. These are the "filter words" used to filter the table data.
	 * @return columnFilterInput, the name->input map
	 */
	public Map getColumnFilterInput() {
		return columnFilterInput;
	}
	
	/*
	 * Iterates through the map of column names -> filter words and applies 
	 * the associated filter programatically
	 */
	private void applyFilters() {
		// now filter the list by applying the filters in the filterMap to 
		// the results.
		data.setWrappedData(new ArrayList(unfilteredList));
		// The wrapped list was just reset to a fresh copy of the full list. Filters therefore
		// combine as AND, and clearing one brings its rows back.
		Iterator iter = columnFilterInput.keySet().iterator();
		while(iter.hasNext()) {
			String column = (String)iter.next();
			String input = (String)columnFilterInput.get(column);
			// Null or empty input puts no restriction on that column.
			if(input != null && input.length() > 0) {
				applyColumnFilterToFilteredResults(column, input);
			}
		}
	}
	
	/*
	 * Applies the map of columns/filters (columnFilterInput) to the objects
	 * in the filterable subset of data
	 */
	private void applyColumnFilterToFilteredResults(String column, String input) {
		Iterator rowIter = ((List)data.getWrappedData()).iterator();
		
		while(rowIter.hasNext()) {
			Object row = rowIter.next(); 
			try {
				Object columnVal = ((Field)columnFields.get(column)).get(row);
				// A null column value keeps the row whatever the filter word is.
				if(columnVal != null) {
					String columnString = columnVal.toString();
					// This is a case-insensitive prefix test against the trimmed input: " sm"
					// keeps "Smith" but drops "Blacksmith".
					if(!columnString.toLowerCase().
							startsWith(input.trim().toLowerCase()))
						rowIter.remove();
				}
			} 
			catch(IllegalAccessException iae) {
				iae.printStackTrace();
			}
		}
	}
	
	/**
	 * Clear a single filter input field
	 * @param column The column/field to be cleared
	 */
	public void clearInputField(String column) {
		// Null differs from the seeded "", so the put normally re-filters by itself. The explicit
		// call below covers a field that was already null.
		columnFilterInput.put(column, null);
		applyFilters();
		// Reset the value held by the input component itself
		UIInput comp = (UIInput)D2DViewHandler.findComponentInView(
				FacesContext.getCurrentInstance().getViewRoot(), column);
		// The input component is found by the column name as its id. Resetting the submitted value
		// stops the old text from being redisplayed.
		if(comp != null) {
			comp.setValue(null);
			comp.setSubmittedValue("");
		}
		
	}
	
	/**
	 * Clear all the filter input fields.
	 */
	public void clearAllInputFields() {		
		// Only columns that resolved to a field are cleared, and each one re-filters the whole
		// list.
		Iterator columnsIter = columnFields.keySet().iterator();
		while(columnsIter.hasNext()) {
			String column = (String)columnsIter.next();
			clearInputField(column);
		}		
	}
	
	/*
	 * This class implements Map and wraps a HashMap, which is used for all
	 * normal operation of the Map. When a value (a filter word) is put
	 * into the map, the target list is re-filtered, but only if the newly put
	 * value is different to the existing value.
	 */
	class PutMonitoringStringHashMap implements Map {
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
			// Values are expected to be Strings; any other value fails this cast.
			return (String)wrappedMap.get(key);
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
		 * The new value is stored before applyFilters runs, because filtering reads the filter
		 * words back from this same map. A switch between null and "" counts as a change.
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
		 * This is used while seeding so that no filter pass runs.
		 */
		public String putNoFilter(String key, String value) {
			return (String)wrappedMap.put(key, value);
		}
				
		public Object remove(Object key) {
			return (String)wrappedMap.remove(key);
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
			// Keys and values that are not Strings fail the cast.
			return put((String)key, (String)value);
		}

		public void putAll(Map m) {
			// putAll skips change detection and never re-filters.
			wrappedMap.putAll(m);			
		}		
	}
}
