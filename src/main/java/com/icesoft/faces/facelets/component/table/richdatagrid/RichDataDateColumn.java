package com.icesoft.faces.facelets.component.table.richdatagrid;

import java.util.TimeZone;

import javax.faces.convert.DateTimeConverter;

/**
 * This class holds information about the java.util.Date properties of a java
 * class that will form the rows when displaying the data as a rich
 * div or rich grid. Note that any components of
 * java.sql.Date and java.sql.Time will not be handled properly by this
 * class.
 */
public class RichDataDateColumn extends BaseRichDataColumn {
	private DateTimeConverter dateTimeConverter;
			
	public RichDataDateColumn(String property, String title, 
			boolean editable,
			boolean moveable,
			boolean shownByDefault, 
			boolean sortable, DateTimeConverter dateTimeConverter) {
    	// Note: BaseRichDataColumn.COLUMN_TYPE_DATE in every instance here
		super(property, title, 
				BaseRichDataColumn.COLUMN_TYPE_DATE, editable, 
				moveable, shownByDefault, sortable, false);
		this.dateTimeConverter = dateTimeConverter;
		init();
    }
	
	public RichDataDateColumn(String property, String title, 
			DateTimeConverter dateTimeConverter) {
		
		// The three-argument base constructor makes the column filterable; init switches that off.
		super(property, title, BaseRichDataColumn.COLUMN_TYPE_DATE);
		this.dateTimeConverter = dateTimeConverter;
		init();
	}
	
	public RichDataDateColumn(String property, String title) {
		super(property, title, BaseRichDataColumn.COLUMN_TYPE_DATE);
		dateTimeConverter = new DateTimeConverter();
		// The default converter formats dates in the short date style.
		dateTimeConverter.setDateStyle("short");
		init();
	}
	
	private void init() {
		// This runs after super, replacing the base "100px" width. Date columns are never
		// filterable, whichever constructor ran.
		width = "135px";
		filterable = false;
	}
		
	public DateTimeConverter getDateTimeConverter() {
		return dateTimeConverter;
	}
	
	/**This getter always returns TimeZone.getDefault()
	 * @return The current default TimeZone
	 */
	public TimeZone getDefaultTimeZone() {
		// Note that we do not support selection of Time Zone
		return TimeZone.getDefault();
	}
}
