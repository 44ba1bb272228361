package com.icesoft.faces.facelets.component.table.richdatagrid;

import java.util.List;

import javax.faces.context.FacesContext;

/**
 * A column whose value is chosen from a list: the select items an EL expression gives.
 */
public class RichDataListColumn extends BaseRichDataColumn {

	private String selectItemsExpression;

	public RichDataListColumn(String property, String title, boolean editable, boolean moveable,
			boolean shownByDefault, boolean sortable, String selectItemsExpression) {
		super(property, title, COLUMN_TYPE_LIST, editable, moveable, shownByDefault, sortable, true);
		this.selectItemsExpression = selectItemsExpression;
	}

	/** @return the choices: the value of the select items expression. */
	public List getSelectItems() {
		FacesContext context = FacesContext.getCurrentInstance();
		return context.getApplication().evaluateExpressionGet(context, selectItemsExpression, List.class);
	}
}
