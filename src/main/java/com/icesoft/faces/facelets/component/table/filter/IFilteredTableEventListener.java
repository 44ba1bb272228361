package com.icesoft.faces.facelets.component.table.filter;

import java.util.Map;

/**
 * Told after a table's rows were filtered, with the filter words by column.
 */
public interface IFilteredTableEventListener {

	public void filtersApplied(Map columnFilterInput);
}
