package com.icesoft.faces.facelets.component.table.richdatagrid;

import com.icesoft.faces.component.ext.RowSelectorEvent;
import com.icesoft.faces.facelets.component.table.editable.AbstractEditableTableBean;
import com.icesoft.faces.facelets.component.table.editable.IEditableTableEventListener;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * An editable table whose columns, described by IRichDataColumns, can be sorted, filtered,
 * hidden, shown and moved. Its data is a FilterableSortableDataModel over the list; a row can be
 * edited only where the editable row property says so.
 */
public class RichDataGridBean extends AbstractEditableTableBean {

	private List<IRichDataColumn> columns = new ArrayList<IRichDataColumn>();

	private RichDataBooleanRowProperty editableRowProperty;

	/** A grid with one column per property of the rows' class that asIRichDataColumn describes. */
	public RichDataGridBean(List list) {
		super(list);
		for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(clazz)) {
			IRichDataColumn column = "class".equals(descriptor.getName()) ? null
					: BaseRichDataColumn.asIRichDataColumn(descriptor);
			if (column != null) {
				columns.add(column);
			}
		}
		init(list);
	}

	public RichDataGridBean(List list, IRichDataColumn[] columns, RichDataBooleanRowProperty editableRowProperty,
			IEditableTableEventListener eventListener) {
		super(list, eventListener);
		this.columns.addAll(Arrays.asList(columns));
		this.editableRowProperty = editableRowProperty;
		init(list);
	}

	private void init(List list) {
		data = model(clazz, list);
		updateEnds();
	}

	protected void createDefaultDataModel() {
		data = model(clazz, new ArrayList());
	}

	/** A model with no sort column, which keeps the rows' order until a column is chosen. */
	private static FilterableSortableDataModel model(Class clazz, List list) {
		return new FilterableSortableDataModel(clazz, list, null, null, null);
	}

	private FilterableSortableDataModel model() {
		return (FilterableSortableDataModel) data;
	}

	/** @return whether the row may be edited: what the editable row property's getter says. */
	public boolean isRowEditable(Object row) {
		return editableRowProperty == null || editableRowProperty.callBooleanRowPropertyGetter(row).booleanValue();
	}

	/** Selects the row for editing only where it is editable. */
	public void rowSelectionListener(RowSelectorEvent evt) {
		data.setRowIndex(evt.getRow());
		if (isRowEditable(data.getRowData())) {
			super.rowSelectionListener(evt);
		}
	}

	public List getListData() {
		return model().getUnfilteredList();
	}

	public void addRow(int index, Object row) {
		List shown = (List) data.getWrappedData();
		shown.add(index, row);
		if (shown != getListData()) {
			getListData().add(row);
		}
	}

	public void removeRow(Object row) {
		List shown = (List) data.getWrappedData();
		shown.remove(row);
		if (shown != getListData()) {
			getListData().remove(row);
		}
	}

	public List<IRichDataColumn> getColumns() {
		return columns;
	}

	public List<IRichDataColumn> getVisibleColumns() {
		List<IRichDataColumn> visible = new ArrayList<IRichDataColumn>();
		for (IRichDataColumn column : columns) {
			if (!column.isHidden()) {
				visible.add(column);
			}
		}
		return visible;
	}

	public List<IRichDataColumn> getHiddenColumns() {
		List<IRichDataColumn> hidden = new ArrayList<IRichDataColumn>(columns);
		hidden.removeAll(getVisibleColumns());
		return hidden;
	}

	/** Sorts by a sortable column's property; the same column again reverses the order. */
	public void sort(String property) {
		if (property.equals(model().getSort())) {
			model().setAscending(!model().isAscending());
		} else {
			model().setSort(property);
			model().setAscending(true);
		}
	}

	public void hideColumn(IRichDataColumn column) {
		column.setHidden(true);
		updateEnds();
	}

	public void showColumn(IRichDataColumn column) {
		column.setHidden(false);
		updateEnds();
	}

	/** Swaps a moveable column with the visible column before it. */
	public void moveColumnLeft(IRichDataColumn column) {
		move(column, -1);
	}

	/** Swaps a moveable column with the visible column after it. */
	public void moveColumnRight(IRichDataColumn column) {
		move(column, 1);
	}

	private void move(IRichDataColumn column, int step) {
		List<IRichDataColumn> visible = getVisibleColumns();
		int to = visible.indexOf(column) + step;
		if (column.isMoveable() && to >= 0 && to < visible.size()) {
			Collections.swap(columns, columns.indexOf(column), columns.indexOf(visible.get(to)));
			updateEnds();
		}
	}

	/** Marks the first and the last visible column. */
	private void updateEnds() {
		List<IRichDataColumn> visible = getVisibleColumns();
		for (IRichDataColumn column : columns) {
			((BaseRichDataColumn) column).firstInTable = !visible.isEmpty() && column == visible.get(0);
			((BaseRichDataColumn) column).lastInTable = !visible.isEmpty() && column == visible.get(visible.size() - 1);
		}
	}
}
