/*
 * JSP tag handler for the SelectInputDate component. The container calls one setter per attribute
 * written on the tag, and each setter keeps the unevaluated expression in a field. When the base
 * class creates the component, it calls setProperties, which copies each non-null expression onto
 * the component: as a value expression, a converter, or a wrapped listener or validator. release
 * clears every field so the handler can be reused. doStartTag and doEndTag pass any failure on as
 * a JspException built from its deepest cause.
 */
package com.icesoft.faces.component.selectinputdate;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class SelectInputDateTag extends UIComponentELTag {

    /**
     * Each field holds the expression given for the attribute of the same name, or null when the
     * tag omits it. setProperties treats null as "leave this component property alone". Four
     * fields are MethodExpressions because they are invoked as actions, listeners or validators:
     * action, actionListener, validator and valueChangeListener.
     */
    private MethodExpression _action;
    private MethodExpression _actionListener;
    private ValueExpression _autocomplete;
    private ValueExpression _converter;
    private ValueExpression _dir;
    private ValueExpression _disabled;
    private ValueExpression _enabledOnUserRole;
    private ValueExpression _highlightClass;
    private ValueExpression _highlightUnit;
    private ValueExpression _highlightValue;
    private ValueExpression _imageDir;
    private ValueExpression _immediate;
    private ValueExpression _lang;
    private ValueExpression _onclick;
    private ValueExpression _ondblclick;
    private ValueExpression _onkeydown;
    private ValueExpression _onkeypress;
    private ValueExpression _onkeyup;
    private ValueExpression _onmousedown;
    private ValueExpression _onmousemove;
    private ValueExpression _onmouseout;
    private ValueExpression _onmouseover;
    private ValueExpression _onmouseup;
    private ValueExpression _popupDateFormat;
    private ValueExpression _renderAsPopup;
    private ValueExpression _rendered;
    private ValueExpression _renderedOnUserRole;
    private ValueExpression _renderMonthAsDropdown;
    private ValueExpression _renderYearAsDropdown;
    private ValueExpression _required;
    private ValueExpression _style;
    private ValueExpression _styleClass;
    private ValueExpression _tabindex;
    private ValueExpression _title;
    private MethodExpression _validator;
    private ValueExpression _value;
    private MethodExpression _valueChangeListener;
    private ValueExpression _visible;

    public SelectInputDateTag() {
        super();
    }

    /**
     * Like every setter here, this only stores the expression and does not evaluate it; evaluation
     * is left to the component or the wrapping listener.
     */
    public void setAction(MethodExpression _action) {
        this._action = _action;
    }

    public void setActionListener(MethodExpression _actionListener) {
        this._actionListener = _actionListener;
    }

    public void setAutocomplete(ValueExpression _autocomplete) {
        this._autocomplete = _autocomplete;
    }

    public void setConverter(ValueExpression _converter) {
        this._converter = _converter;
    }

    public void setDir(ValueExpression _dir) {
        this._dir = _dir;
    }

    public void setDisabled(ValueExpression _disabled) {
        this._disabled = _disabled;
    }

    public void setEnabledOnUserRole(ValueExpression _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }

    public void setHighlightClass(ValueExpression _highlightClass) {
        this._highlightClass = _highlightClass;
    }

    public void setHighlightUnit(ValueExpression _highlightUnit) {
        this._highlightUnit = _highlightUnit;
    }

    public void setHighlightValue(ValueExpression _highlightValue) {
        this._highlightValue = _highlightValue;
    }

    public void setImageDir(ValueExpression _imageDir) {
        this._imageDir = _imageDir;
    }

    public void setImmediate(ValueExpression _immediate) {
        this._immediate = _immediate;
    }

    public void setLang(ValueExpression _lang) {
        this._lang = _lang;
    }

    public void setOnclick(ValueExpression _onclick) {
        this._onclick = _onclick;
    }

    public void setOndblclick(ValueExpression _ondblclick) {
        this._ondblclick = _ondblclick;
    }

    public void setOnkeydown(ValueExpression _onkeydown) {
        this._onkeydown = _onkeydown;
    }

    public void setOnkeypress(ValueExpression _onkeypress) {
        this._onkeypress = _onkeypress;
    }

    public void setOnkeyup(ValueExpression _onkeyup) {
        this._onkeyup = _onkeyup;
    }

    public void setOnmousedown(ValueExpression _onmousedown) {
        this._onmousedown = _onmousedown;
    }

    public void setOnmousemove(ValueExpression _onmousemove) {
        this._onmousemove = _onmousemove;
    }

    public void setOnmouseout(ValueExpression _onmouseout) {
        this._onmouseout = _onmouseout;
    }

    public void setOnmouseover(ValueExpression _onmouseover) {
        this._onmouseover = _onmouseover;
    }

    public void setOnmouseup(ValueExpression _onmouseup) {
        this._onmouseup = _onmouseup;
    }

    public void setPopupDateFormat(ValueExpression _popupDateFormat) {
        this._popupDateFormat = _popupDateFormat;
    }

    public void setRenderAsPopup(ValueExpression _renderAsPopup) {
        this._renderAsPopup = _renderAsPopup;
    }

    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }

    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
    }

    public void setRenderMonthAsDropdown(ValueExpression _renderMonthAsDropdown) {
        this._renderMonthAsDropdown = _renderMonthAsDropdown;
    }

    public void setRenderYearAsDropdown(ValueExpression _renderYearAsDropdown) {
        this._renderYearAsDropdown = _renderYearAsDropdown;
    }

    public void setRequired(ValueExpression _required) {
        this._required = _required;
    }

    public void setStyle(ValueExpression _style) {
        this._style = _style;
    }

    public void setStyleClass(ValueExpression _styleClass) {
        this._styleClass = _styleClass;
    }

    public void setTabindex(ValueExpression _tabindex) {
        this._tabindex = _tabindex;
    }

    public void setTitle(ValueExpression _title) {
        this._title = _title;
    }

    public void setValidator(MethodExpression _validator) {
        this._validator = _validator;
    }

    public void setValue(ValueExpression _value) {
        this._value = _value;
    }

    public void setValueChangeListener(MethodExpression _valueChangeListener) {
        this._valueChangeListener = _valueChangeListener;
    }

    public void setVisible(ValueExpression _visible) {
        this._visible = _visible;
    }

    /**
     * Runs when the base class has just created the component. super.setProperties applies the
     * base tag's own settings, including the renderer type from getRendererType, before the
     * attributes specific to this tag are copied.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        SelectInputDate selectInputDate;
        try {
            // getComponentType must produce a SelectInputDate. Any other class fails this cast and
            // becomes an IllegalStateException whose message names the component.
            selectInputDate = (SelectInputDate) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException(
                    new StringBuffer().append("Component ").append(component.toString()).append(" not expected type.  Expected: SelectInputDate.  Perhaps you're missing a tag?").toString());
        }
        // The action expression replaces any action already on the component rather than adding to
        // it.
        if (_action != null)
            selectInputDate.setActionExpression(_action);
        // Listeners, validators and value-change listeners are appended, not replaced. The base
        // class calls setProperties only for a newly created component, so each one is added once
        // per component.
        if (_actionListener != null)
            selectInputDate.addActionListener(new MethodExpressionActionListener(_actionListener));
        // Storing the expression under its property name lets the component evaluate it each time
        // the property is read. A bean-bound value such as #{bean.autocomplete} therefore stays
        // live across requests instead of being fixed now.
        if (_autocomplete != null)
            selectInputDate.setValueExpression("autocomplete", _autocomplete);
        // The else below belongs to the inner if, so both branches run only when a converter
        // attribute was given.
        if (_converter != null)
            if (!_converter.isLiteralText()) {
                selectInputDate.setValueExpression("converter", _converter);
            } else {
                // Literal text such as converter="myDateConverter" is taken as a converter ID and
                // looked up through the Application right away. An ID with no registered converter
                // makes createConverter throw, and doStartTag then reports that as a JspException.
                Converter conv = FacesContext.getCurrentInstance().getApplication().createConverter(_converter.getExpressionString());
                selectInputDate.setConverter(conv);
            }
        if (_dir != null)
            selectInputDate.setValueExpression("dir", _dir);
        if (_disabled != null)
            selectInputDate.setValueExpression("disabled", _disabled);
        if (_enabledOnUserRole != null)
            selectInputDate.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
        if (_highlightClass != null)
            selectInputDate.setValueExpression("highlightClass", _highlightClass);
        if (_highlightUnit != null)
            selectInputDate.setValueExpression("highlightUnit", _highlightUnit);
        if (_highlightValue != null)
            selectInputDate.setValueExpression("highlightValue", _highlightValue);
        if (_imageDir != null)
            selectInputDate.setValueExpression("imageDir", _imageDir);
        if (_immediate != null)
            selectInputDate.setValueExpression("immediate", _immediate);
        if (_lang != null)
            selectInputDate.setValueExpression("lang", _lang);
        if (_onclick != null)
            selectInputDate.setValueExpression("onclick", _onclick);
        if (_ondblclick != null)
            selectInputDate.setValueExpression("ondblclick", _ondblclick);
        if (_onkeydown != null)
            selectInputDate.setValueExpression("onkeydown", _onkeydown);
        if (_onkeypress != null)
            selectInputDate.setValueExpression("onkeypress", _onkeypress);
        if (_onkeyup != null)
            selectInputDate.setValueExpression("onkeyup", _onkeyup);
        if (_onmousedown != null)
            selectInputDate.setValueExpression("onmousedown", _onmousedown);
        if (_onmousemove != null)
            selectInputDate.setValueExpression("onmousemove", _onmousemove);
        if (_onmouseout != null)
            selectInputDate.setValueExpression("onmouseout", _onmouseout);
        if (_onmouseover != null)
            selectInputDate.setValueExpression("onmouseover", _onmouseover);
        if (_onmouseup != null)
            selectInputDate.setValueExpression("onmouseup", _onmouseup);
        if (_popupDateFormat != null)
            selectInputDate.setValueExpression("popupDateFormat", _popupDateFormat);
        if (_renderAsPopup != null)
            selectInputDate.setValueExpression("renderAsPopup", _renderAsPopup);
        // This runs after super.setProperties, so an expression given for rendered here is stored
        // under the same property name and is the one the component keeps.
        if (_rendered != null)
            selectInputDate.setValueExpression("rendered", _rendered);
        if (_renderedOnUserRole != null)
            selectInputDate.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        if (_renderMonthAsDropdown != null)
            selectInputDate.setValueExpression("renderMonthAsDropdown", _renderMonthAsDropdown);
        if (_renderYearAsDropdown != null)
            selectInputDate.setValueExpression("renderYearAsDropdown", _renderYearAsDropdown);
        if (_required != null)
            selectInputDate.setValueExpression("required", _required);
        if (_style != null)
            selectInputDate.setValueExpression("style", _style);
        if (_styleClass != null)
            selectInputDate.setValueExpression("styleClass", _styleClass);
        if (_tabindex != null)
            selectInputDate.setValueExpression("tabindex", _tabindex);
        if (_title != null)
            selectInputDate.setValueExpression("title", _title);
        // MethodExpressionValidator adapts the method expression to the Validator interface, so
        // the method runs during validation with the context, component and submitted value.
        if (_validator != null)
            selectInputDate.addValidator(new MethodExpressionValidator(_validator));
        // Bound as an expression so the component reads its date from, and writes the converted
        // date back to, the target of the expression, such as a bean property.
        if (_value != null)
            selectInputDate.setValueExpression("value", _value);
        // The wrapper calls the method expression with the ValueChangeEvent whenever the converted
        // value differs from the previous one.
        if (_valueChangeListener != null)
            selectInputDate.addValueChangeListener(new MethodExpressionValueChangeListener(_valueChangeListener));
        if (_visible != null)
            selectInputDate.setValueExpression("visible", _visible);
    }

    /**
     * Tag handlers may be pooled and reused for another occurrence of the tag. setProperties skips
     * null fields, so any field left set here would silently carry an attribute from one tag
     * occurrence into the next.
     */
    public void release() {
        super.release();
        _action = null;
        _actionListener = null;
        _autocomplete = null;
        _converter = null;
        _dir = null;
        _disabled = null;
        _enabledOnUserRole = null;
        _highlightClass = null;
        _highlightUnit = null;
        _highlightValue = null;
        _imageDir = null;
        _immediate = null;
        _lang = null;
        _onclick = null;
        _ondblclick = null;
        _onkeydown = null;
        _onkeypress = null;
        _onkeyup = null;
        _onmousedown = null;
        _onmousemove = null;
        _onmouseout = null;
        _onmouseover = null;
        _onmouseup = null;
        _popupDateFormat = null;
        _renderAsPopup = null;
        _rendered = null;
        _renderedOnUserRole = null;
        _renderMonthAsDropdown = null;
        _renderYearAsDropdown = null;
        _required = null;
        _style = null;
        _styleClass = null;
        _tabindex = null;
        _title = null;
        _validator = null;
        _value = null;
        _valueChangeListener = null;
        _visible = null;
    }

    /**
     * Renderer type the base class puts on the component. It must match the type under which the
     * calendar renderer is registered, or nothing can render the component.
     */
    public String getRendererType() {
        return "com.icesoft.faces.Calendar";
    }

    /**
     * Component type the base class passes to the Application to create the component. The class
     * registered under it must be SelectInputDate, or the cast in setProperties fails.
     */
    public String getComponentType() {
        return "com.icesoft.faces.SelectInputDate";
    }

    /**
     * Catches every Exception, including a JspException from the base class, and walks getCause()
     * to the end of the chain. For example, if e wraps c1 and c1 wraps c2, which has no cause, the
     * result is JspException(c2), so the page error shows the innermost failure. A JspException
     * with no cause is rewrapped around itself.
     */
    public int doStartTag() throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            Throwable root;
            // The loop has an empty body: it stops at the first throwable whose cause is null,
            // which is e itself when e has no cause.
            for (root = e; root.getCause() != null; root = root.getCause());
            throw new JspException(root);
        }
    }

    /**
     * Same unwrapping as doStartTag, applied to failures while the base class finishes the
     * component at the closing tag.
     */
    public int doEndTag() throws JspException {
        try {
            return super.doEndTag();
        } catch (Exception e) {
            Throwable root;
            for (root = e; root.getCause() != null; root = root.getCause());
            throw new JspException(root);
        }
    }

    /**
     * Builds a line such as "id: date1 class:
     * com.icesoft.faces.component.selectinputdate.SelectInputDateTag". If no id attribute was
     * given, getId() returns null and the text reads "id: null".
     */
    public String getDebugString() {
        return new StringBuffer().append("id: ").append(getId()).append(" class: ").append(getClass().getName()).toString();
    }
}
