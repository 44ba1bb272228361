package com.icesoft.faces.facelets.component.table.richdatagrid;

/**
 * A RichDataBooleanColumn is the concrete instantiation of a 
 * BaseRichDataColumn where the column type is 
 * BaseRichDataColumn.COLUMN_TYPE_BOOLEAN. Boolean columns are never
 * filterable.
 * 
 * @see BaseRichDataColumn
 */
public class  RichDataBooleanColumn extends BaseRichDataColumn {
	/**
	 * <p> Refer to the IRichDataColumn or RichDataGrid class description 
	 * for details about these parameters.
	 * 
	 * @param property   The name of the property this metadata represents in
	 * 					the List passed to hold the data.
	 * @param title		 The string used as the column header in the rich data grid/div.
	 * @param editable 
	 * @param moveable
	 * @param shownByDefault 
	 * @param sortable
	 */
    public RichDataBooleanColumn(String property, 
    							String title,
    							boolean editable, 
    							boolean moveable,
    							boolean shownByDefault,
    							boolean sortable) {
    	// Note: BaseRichDataColumn.COLUMN_TYPE_BOOLEAN in every instance here
    	super(property, title, BaseRichDataColumn.COLUMN_TYPE_BOOLEAN, editable, 
    			moveable, shownByDefault, sortable, false);
    	// This must run after super, which set the width to "100px", so that "50px" replaces it.
    	initRichDataBooleanProperties();
    }

	/**
	 * <p> Refer to the IRichDataColumn or RichDataGrid class description 
	 * for details about this parameter.
	 * @param property   The name of the property this metadata represents in
	 * 					the List passed to hold the data.
	 * @param title		 The string used as the column header in the rich data grid/div.
	 * @see #RichDataBooleanColumn(String, String, boolean, boolean, boolean, boolean)
	 */
    public RichDataBooleanColumn(String property, String title) {		
		// The three-argument base constructor makes the column filterable, so
		// initRichDataBooleanProperties has to switch that off here.
		super(property, title, BaseRichDataColumn.COLUMN_TYPE_BOOLEAN);
    	initRichDataBooleanProperties();
	}
	
	private void initRichDataBooleanProperties() {
		width = "50px";
		// This keeps boolean columns unfilterable whichever constructor ran.
		filterable = false;
	}
}
