/*
 * Stores the string attributes of a table column component, such as span counts, grouping and
 * style, and carries them across requests. Each getter prefers the locally set field, then a value
 * expression with the property's name, and returns null when neither exists. saveState and
 * restoreState move the fields through a seven-slot array whose order both methods must share.
 */
package com.icesoft.faces.component.ext;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

public class UIColumnBase extends javax.faces.component.UIColumn {

    private String _colspan;

    private String _groupOn;

    private String _renderedOnUserRole;

    private String _rowspan;

    private String _style;

    private String _styleClass;

    /**
     * Slot 0 carries the state of UIColumn; slots 1 to 6 hold colspan, groupOn,
     * renderedOnUserRole, rowspan, style and styleClass in that order.
     */
    private Object[] _values;

    public UIColumnBase() {
        super();
        setRendererType("null");
    }

    /**
     * Span counts are kept as strings, so a bound colspan expression must evaluate to a String or
     * the cast throws ClassCastException.
     */
    public String getColspan(){
        if (null != this._colspan) {
            return this._colspan;
        }
        ValueExpression _ve = getValueExpression("colspan");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getGroupOn(){
        if (null != this._groupOn) {
            return this._groupOn;
        }
        ValueExpression _ve = getValueExpression("groupOn");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getRenderedOnUserRole(){
        if (null != this._renderedOnUserRole) {
            return this._renderedOnUserRole;
        }
        ValueExpression _ve = getValueExpression("renderedOnUserRole");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getRowspan(){
        if (null != this._rowspan) {
            return this._rowspan;
        }
        ValueExpression _ve = getValueExpression("rowspan");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getStyle(){
        if (null != this._style) {
            return this._style;
        }
        ValueExpression _ve = getValueExpression("style");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getStyleClass(){
        if (null != this._styleClass) {
            return this._styleClass;
        }
        ValueExpression _ve = getValueExpression("styleClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Every setter here takes a String, so passing null clears the local value and reopens the
     * expression lookup in the matching getter.
     */
    public void setColspan(java.lang.String _colspan) {
        this._colspan = _colspan;
    }

    public void setGroupOn(java.lang.String _groupOn) {
        this._groupOn = _groupOn;
    }

    public void setRenderedOnUserRole(java.lang.String _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    public void setRowspan(java.lang.String _rowspan) {
        this._rowspan = _rowspan;
    }

    public void setStyle(java.lang.String _style) {
        this._style = _style;
    }

    public void setStyleClass(java.lang.String _styleClass) {
        this._styleClass = _styleClass;
    }

    /**
     * The array is allocated once and then overwritten on each save, so the returned object is the
     * same instance on every call until restoreState swaps in another array.
     */
    public Object saveState(FacesContext _context) {
        if (_values == null) {
            _values = new Object[7];
        }
        _values[0] = super.saveState(_context);
        _values[1] = _colspan;
        _values[2] = _groupOn;
        _values[3] = _renderedOnUserRole;
        _values[4] = _rowspan;
        _values[5] = _style;
        _values[6] = _styleClass;
        return _values;
    }

    public void restoreState(FacesContext _context, Object _state) {
        // Restoring keeps the incoming array as _values, so a later saveState writes into it. The
        // superclass gets slot 0 before the column fields are read.
        _values = (Object[]) _state;
        super.restoreState(_context, _values[0]);
        _colspan = (java.lang.String) _values[1];
        _groupOn = (java.lang.String) _values[2];
        _renderedOnUserRole = (java.lang.String) _values[3];
        _rowspan = (java.lang.String) _values[4];
        _style = (java.lang.String) _values[5];
        _styleClass = (java.lang.String) _values[6];
    }

}
