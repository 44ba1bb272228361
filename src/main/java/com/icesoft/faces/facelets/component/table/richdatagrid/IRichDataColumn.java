package com.icesoft.faces.facelets.component.table.richdatagrid;

/**
 * The metadata of a column of a rich data grid, as the grid and its view use it.
 */
public interface IRichDataColumn {

	public String getProperty();

	public String getTitle();

	public int getType();

	public String getTypeName();

	public String getWidth();

	public void setWidth(String width);

	public boolean isEditable();

	public boolean isMoveable();

	public boolean isShownByDefault();

	public boolean isSortable();

	public boolean isFilterable();

	public boolean isHidden();

	public void setHidden(boolean hidden);

	public boolean isFirstInTable();

	public boolean isLastInTable();
}
