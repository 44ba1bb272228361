/*
 * Bridges a JSP tag to a UIColumns component in the same way as the other tag handlers here. The
 * setters store the first, rendered, rows, value and var expressions. setProperties binds each
 * non-null one onto the component when it is created, and release clears them. doStartTag and
 * doEndTag rethrow failures as JspExceptions wrapping their deepest cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.UIColumns;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class UIColumnsTag
    extends UIComponentELTag {
    private ValueExpression _first;

    public void setFirst(ValueExpression first) {
        this._first = first;
    }
private ValueExpression _rendered;

    public void setRendered(ValueExpression rendered) {
        this._rendered = rendered;
    }
private ValueExpression _rows;

    public void setRows(ValueExpression rows) {
        this._rows = rows;
    }
private ValueExpression _value;

    public void setValue(ValueExpression value) {
        this._value = value;
    }
private ValueExpression _var;

    public void setVar(ValueExpression var) {
        this._var = var;
    }
/**
 * Binds only the attributes the tag supplied. Each is stored as an unevaluated expression under
 * its own property name, and a missing attribute leaves the component's default. A created
 * component that is not a UIColumns is reported as an IllegalStateException.
 */
protected void setProperties(
        UIComponent component) {
        super.setProperties(component);

        UIColumns comp;
        try {
            comp = (UIColumns) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " +
                                            component.toString() +
                                            " not expected type.  Expected: UIColumns.  Perhaps you're missing a tag?");
        }
        if (this._first != null) {
            comp.setValueExpression("first", _first);
        }
        if (this._rendered != null) {
            comp.setValueExpression("rendered", _rendered);
        }
        if (this._rows != null) {
            comp.setValueExpression("rows", _rows);
        }
        if (this._value != null) {
            comp.setValueExpression("value", _value);
        }
        if (this._var != null) {
            comp.setValueExpression("var", _var);
        }
}
/**
 * Nulls all five stored expressions after the inherited cleanup, so a reused handler starts empty.
 */
@Override public void release() {
        super.release();
        this._first = null;
        this._rendered = null;
        this._rows = null;
        this._value = null;
        this._var = null;
    }
public String getRendererType() {
        return "null";
    }
public String getComponentType() {
        return "com.icesoft.faces.Columns";
    }
/**
 * Failures are traced along getCause to the last throwable, which is rethrown inside a new
 * JspException.
 */
public int doStartTag() throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }
 public int doEndTag() throws JspException {
        try {
            return super.doEndTag();
        } catch (Exception e) {
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }
public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }
}
