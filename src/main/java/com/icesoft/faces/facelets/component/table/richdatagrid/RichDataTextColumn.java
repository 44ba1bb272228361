package com.icesoft.faces.facelets.component.table.richdatagrid;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * A text column; its value type converts the edited text.
 */
public class RichDataTextColumn extends BaseRichDataColumn {

	private Class valueType;

	public RichDataTextColumn(Class valueType, String property, String title) {
		super(property, title, COLUMN_TYPE_TEXT);
		this.valueType = valueType;
	}

	public RichDataTextColumn(Class valueType, String property, String title, boolean editable,
			boolean moveable, boolean shownByDefault, boolean sortable, boolean filterable) {
		super(property, title, COLUMN_TYPE_TEXT, editable, moveable, shownByDefault, sortable, filterable);
		this.valueType = valueType;
	}

	/** @return the application's converter for the value type, or null for text. */
	public Converter getConverter() {
		return valueType == String.class ? null
				: FacesContext.getCurrentInstance().getApplication().createConverter(valueType);
	}
}
