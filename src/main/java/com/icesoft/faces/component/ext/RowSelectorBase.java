/*
 * Holds the attributes of a row selector panel component and keeps them across requests. Each
 * value getter first returns a value set directly on the component, then evaluates a bound value
 * expression of the same name, and falls back to a fixed default when neither exists. The two
 * method expressions are read only from their fields. The setters fill those fields, and saveState
 * and restoreState copy every property field into and out of one positional array so the values
 * survive between requests.
 */
package com.icesoft.faces.component.ext;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;

public class RowSelectorBase extends UIPanel {

    /**
     * Boxed so that null means not set locally; getClickedRow then falls through to the clickedRow
     * expression and finally to Integer.MIN_VALUE.
     */
    private Integer _clickedRow;

    private String _mouseOverClass;

    private Boolean _multiple;

    private String _selectedClass;

    private String _selectedMouseOverClass;

    private MethodExpression _selectionAction;

    private MethodExpression _selectionListener;

    private String _styleClass;

    private Boolean _toggleOnClick;

    private Boolean _toggleOnInput;

    private Object _value;

    /**
     * Reused by saveState between calls and replaced by the array handed to restoreState; slot 0
     * holds the superclass state and slots 1 to 11 the properties in declaration order.
     */
    private Object[] _values;

    public RowSelectorBase() {
        super();
        setRendererType("null");
    }

    /**
     * Together with the renderer type, this family string selects the renderer from the render
     * kit.
     */
    public String getFamily() {
        return "com.icesoft.faces.RowSelectorFamily";
    }

    /**
     * Resolution order is the local field, then the clickedRow expression, then Integer.MIN_VALUE
     * as a marker for no row. For example, with no setClickedRow call and no binding, the result
     * is -2147483648.
     */
    public int getClickedRow(){
        if (null != this._clickedRow) {
            return this._clickedRow.intValue();
        }
        ValueExpression _ve = getValueExpression("clickedRow");
        if (_ve != null) {
            // The expression must produce a non-null Integer: a null result makes the unboxing
            // throw NullPointerException, and another type throws ClassCastException.
            return ((Integer) _ve.getValue(getFacesContext().getELContext())).intValue();
        }
        return java.lang.Integer.MIN_VALUE;
    }

    public String getMouseOverClass(){
        if (null != this._mouseOverClass) {
            return this._mouseOverClass;
        }
        ValueExpression _ve = getValueExpression("mouseOverClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * False when there is neither a local value nor a multiple expression. The same non-null rule
     * for the expression result holds for the other boolean getters here.
     */
    public boolean isMultiple(){
        if (null != this._multiple) {
            return this._multiple.booleanValue();
        }
        ValueExpression _ve = getValueExpression("multiple");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    public String getSelectedClass(){
        if (null != this._selectedClass) {
            return this._selectedClass;
        }
        ValueExpression _ve = getValueExpression("selectedClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    public String getSelectedMouseOverClass(){
        if (null != this._selectedMouseOverClass) {
            return this._selectedMouseOverClass;
        }
        ValueExpression _ve = getValueExpression("selectedMouseOverClass");
        if (_ve != null) {
            return (String) _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Unlike the value-typed getters, there is no expression lookup, so this returns null until
     * setSelectionAction has been called or state has been restored.
     */
    public MethodExpression getSelectionAction(){
        if (null != this._selectionAction) {
            return this._selectionAction;
        }
        return null;
    }

    public MethodExpression getSelectionListener(){
        if (null != this._selectionListener) {
            return this._selectionListener;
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

    public boolean isToggleOnClick(){
        if (null != this._toggleOnClick) {
            return this._toggleOnClick.booleanValue();
        }
        ValueExpression _ve = getValueExpression("toggleOnClick");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    public boolean isToggleOnInput(){
        if (null != this._toggleOnInput) {
            return this._toggleOnInput.booleanValue();
        }ValueExpression _ve = getValueExpression("toggleOnInput");
        if (_ve != null) {
            return ((Boolean) _ve.getValue(getFacesContext().getELContext())).booleanValue();
        }
        return false;
    }

    /**
     * Returns the raw object, with no cast. A local value, once set non-null, hides any value
     * expression.
     */
    public Object getValue(){
        if (null != this._value) {
            return this._value;
        }
        ValueExpression _ve = getValueExpression("value");
        if (_ve != null) {
            return _ve.getValue(getFacesContext().getELContext());
        }
        return null;
    }

    /**
     * Autoboxing makes the stored Integer non-null for every argument, so after any call the
     * clickedRow expression is no longer consulted; this setter cannot clear the field back to
     * null.
     */
    public void setClickedRow(int _clickedRow) {
        this._clickedRow = _clickedRow;
    }

    public void setMouseOverClass(java.lang.String _mouseOverClass) {
        this._mouseOverClass = _mouseOverClass;
    }

    /**
     * The boolean setters work the same way: setMultiple(false) stores Boolean.FALSE, which masks
     * a multiple expression that would evaluate to true.
     */
    public void setMultiple(boolean _multiple) {
        this._multiple = _multiple;
    }

    public void setSelectedClass(java.lang.String _selectedClass) {
        this._selectedClass = _selectedClass;
    }

    public void setSelectedMouseOverClass(java.lang.String _selectedMouseOverClass) {
        this._selectedMouseOverClass = _selectedMouseOverClass;
    }

    public void setSelectionAction(javax.el.MethodExpression _selectionAction) {
        this._selectionAction = _selectionAction;
    }

    public void setSelectionListener(javax.el.MethodExpression _selectionListener) {
        this._selectionListener = _selectionListener;
    }

    public void setStyleClass(java.lang.String _styleClass) {
        this._styleClass = _styleClass;
    }

    public void setToggleOnClick(boolean _toggleOnClick) {
        this._toggleOnClick = _toggleOnClick;
    }

    public void setToggleOnInput(boolean _toggleOnInput) {
        this._toggleOnInput = _toggleOnInput;
    }

    /**
     * Passing null clears the local value, so getValue reads the value expression again.
     */
    public void setValue(Object _value) {
        this._value = _value;
    }

    /**
     * The slot order here is the contract with restoreState. Adding a property means enlarging the
     * array and putting the field at the same index in both methods. Because the array is kept in
     * _values, each call overwrites and returns that same array object until restoreState replaces
     * it.
     */
    public Object saveState(FacesContext _context) {
        if (_values == null) {
            _values = new Object[12];
        }
        _values[0] = super.saveState(_context);
        _values[1] = _clickedRow;
        _values[2] = _mouseOverClass;
        _values[3] = _multiple;
        _values[4] = _selectedClass;
        _values[5] = _selectedMouseOverClass;
        _values[6] = _selectionAction;
        _values[7] = _selectionListener;
        _values[8] = _styleClass;
        _values[9] = _toggleOnClick;
        _values[10] = _toggleOnInput;
        _values[11] = _value;
        return _values;
    }

    public void restoreState(FacesContext _context, Object _state) {
        _values = (Object[]) _state;
        // The superclass restores from slot 0 before the subclass fields are read, mirroring
        // saveState. The casts throw ClassCastException if the slots do not line up.
        super.restoreState(_context, _values[0]);
        _clickedRow = (Integer) _values[1];
        _mouseOverClass = (java.lang.String) _values[2];
        _multiple = (Boolean) _values[3];
        _selectedClass = (java.lang.String) _values[4];
        _selectedMouseOverClass = (java.lang.String) _values[5];
        _selectionAction = (javax.el.MethodExpression) _values[6];
        _selectionListener = (javax.el.MethodExpression) _values[7];
        _styleClass = (java.lang.String) _values[8];
        _toggleOnClick = (Boolean) _values[9];
        _toggleOnInput = (Boolean) _values[10];
        _value = _values[11];
    }

}
