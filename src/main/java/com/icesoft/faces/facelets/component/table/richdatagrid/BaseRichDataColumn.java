package com.icesoft.faces.facelets.component.table.richdatagrid;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * <p>A BaseRichDataColumn is a collection of metadata describing a column
 * of a Rich Data Grid.</p>
 * <p>Most properties can only be set through the constructors, with the
 * exception of those properties that can sensibly be changed dynamically,
 * such as the width and the hidden state of a column.</p>
 */
public abstract class BaseRichDataColumn implements IRichDataColumn {
	/**
	 * These type codes are returned by getType and turned into names by getTypeName.
	 */
	protected static int COLUMN_TYPE_TEXT = 0;
	protected static int COLUMN_TYPE_DATE = 1;
	protected static int COLUMN_TYPE_LIST = 2;
	protected static int COLUMN_TYPE_BOOLEAN = 3;
	
	protected int type;
	protected boolean editable;
	protected boolean moveable;	
	protected boolean shownByDefault;	
	protected String property;
	protected String title;
	protected boolean sortable;
	protected boolean hidden;
	protected boolean filterable;
	// is this the first column in the table/grid
	boolean firstInTable;
	// is this the last column in the table/grid
	boolean lastInTable;
	/**
	 * This is the default width; the boolean and date columns replace it in their constructors.
	 */
	protected String width = "100px";
	
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public boolean isFirstInTable() {
		return firstInTable;
	}

	public boolean isLastInTable() {
		return lastInTable;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * <p>This constructor sets up the information that populates the rich 
	 * data component's column and row rendering metadata.</p> 
	 * 
	 * @param property   The name of the property this metadata represents in
	 * 					the List passed to hold the data.
	 * @param title		 The string used as the column header in the rich data grid/div.
	 * @param type		 One of the COLUMN_TYPE_* constants.
	 */
	public BaseRichDataColumn(String property, String title, int type, boolean editable, 
				boolean moveable, boolean shownByDefault, boolean sortable,
				boolean filterable) {
		this.title = title;
		this.type = type;
		this.editable = editable;
		this.moveable = moveable;
		this.shownByDefault = shownByDefault;
		// Important that hidden is set opposite to the passed in value
		this.hidden = !shownByDefault;
		this.property = property;
		this.sortable = sortable;
		this.filterable = filterable;
	}
	
	/**
	 * <p>This constructor sets all the boolean column properties to
	 * <code>true</code>.</p>
	 * 
	 * @param property   The name of the property this metadata represents in
	 * 					the List passed to hold the data.
	 * @param title		 The string used as the column header in the rich data grid/div.
	 * @param type		 One of the COLUMN_TYPE_* constants.
	 * 
	 * @see #BaseRichDataColumn(String, String, int, boolean, boolean, boolean, boolean, boolean)
	 * 
	 */
	public BaseRichDataColumn(String property, String title, int type) {	
		this(property, title, type, true, true, true, true, true);
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getType() {
		return type;
	}

	public boolean isEditable() {
		return editable;
	}
	
	public boolean isMoveable() {
		return moveable;
	}
	
	public boolean isShownByDefault() {
		return shownByDefault;
	}
	
	public String getProperty() {
		return property;
	}
	
	public boolean isSortable() {
		return sortable;
	}
	
	/**
	 * This method converts the column type constant into its name.
	 * @return The type name (boolean, text, date or list), or null for an
	 * unknown type
	 */
	public String getTypeName() {
		String result;
		
		// Any code other than the four constants gives null.
		if (type == COLUMN_TYPE_BOOLEAN)
			result = "boolean";
		else if (type == COLUMN_TYPE_TEXT)
			result = "text";
		else if (type == COLUMN_TYPE_DATE)
			result = "date";
		else if (type == COLUMN_TYPE_LIST)
			result = "list";
		else
			result = null;

		return result;
	}
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String toString() {
		return this.getClass().getName() + ", property=" + property + 
					", title=" + title;
	}
	
	public boolean isFilterable() {
		return this.filterable;
	}
	
    public static IRichDataColumn asIRichDataColumn(PropertyDescriptor descriptor) {
        IRichDataColumn column = null;

        String property = descriptor.getName();
        String title = propertyAsTitle(property);
       
        Class type = descriptor.getPropertyType();
        // Boolean is tested first because boolean.class is itself primitive and would otherwise
        // become a text column.
        if (type == boolean.class || descriptor.getPropertyType() == Boolean.class)  {
        	column = new RichDataBooleanColumn(property, title);
        }
        else if (type.isPrimitive() || type == String.class || type == Integer.class || type == Long.class || 
                type == Double.class || type == BigDecimal.class || type == BigInteger.class) {         
            // Text columns keep the property type, so properties such as int or BigDecimal stay
            // typed.
            column = new RichDataTextColumn(descriptor.getPropertyType(), property, title);
        }
        else if (descriptor.getPropertyType() == Date.class) {
        	// Only java.util.Date itself matches. Its subclasses, and any other type, leave the
        	// result null.
        	column = new RichDataDateColumn(property, title);
        }
        
        return column;   
    }

    /**
     * This turns a camel-case property name into a header: "firstName2" becomes "First Name 2",
     * and "item12" becomes "Item 12". The property must be non-empty because the first character
     * is read without a check.
     */
    public static String propertyAsTitle(String property) {
        char[] chars = property.toCharArray();
        StringBuffer buff = new StringBuffer();

        buff.append(Character.toUpperCase(chars[0]));

        boolean delim = false;

        // Starting at 1 keeps chars[i - 1] in range.
        for (int i = 1; i < chars.length; i++) {
            if (delim) {
                delim = false;
            }
            // capitals, and numbers following a non-number
            if (Character.isUpperCase(chars[i]) ||
                    (Character.isDigit(chars[i])
                            && !Character.isDigit(chars[i - 1]))) {
                buff.append(" ");
            }
            buff.append(chars[i]);
        }
        return buff.toString();
    }
}
