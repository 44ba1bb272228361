/*
 * Connects the attributes of a JSP checkbox tag to an HtmlSelectBooleanCheckbox component. The JSP
 * container calls one setter for each attribute written on the tag, and the setter only stores the
 * expression it is given. When the base tag class builds the component, it calls setProperties,
 * which copies each stored expression onto the component or turns it into an attached converter,
 * validator or listener. getComponentType and getRendererType tell the base class which component
 * and renderer to use. release clears all the stored state so the handler can be used again, and
 * doStartTag and doEndTag turn any failure into a JspException that carries the innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlSelectBooleanCheckbox;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

/**
 * A tag handler holds its attribute expressions only from the time they are set until
 * setProperties has copied them. Adding a new attribute takes four edits: a field, a setter, a
 * branch in setProperties and a line in release.
 */
public class SelectBooleanCheckboxTag extends UIComponentELTag {

    /**
     * Every field starts as null, and it stays null unless the page writes that attribute.
     * setProperties skips a null field, so an attribute that is left out keeps the component's own
     * default.
     */
    private ValueExpression _accesskey;

    private ValueExpression _autocomplete;

    /**
     * This attribute may be literal text such as a converter id, or it may be a deferred
     * expression that yields a Converter. setProperties handles the two cases differently.
     */
    private ValueExpression _converter;

    private ValueExpression _dir;

    private ValueExpression _disabled;

    private ValueExpression _effect;

    private ValueExpression _enabledOnUserRole;

    private ValueExpression _immediate;

    private ValueExpression _lang;

    private ValueExpression _onblur;

    private ValueExpression _onchange;

    private ValueExpression _onclick;

    private ValueExpression _onclickeffect;

    private ValueExpression _ondblclick;

    private ValueExpression _ondblclickeffect;

    private ValueExpression _onfocus;

    private ValueExpression _onkeydown;

    private ValueExpression _onkeydowneffect;

    private ValueExpression _onkeypress;

    private ValueExpression _onkeypresseffect;

    private ValueExpression _onkeyup;

    private ValueExpression _onkeyupeffect;

    private ValueExpression _onmousedown;

    private ValueExpression _onmousedowneffect;

    private ValueExpression _onmousemove;

    private ValueExpression _onmousemoveeffect;

    private ValueExpression _onmouseout;

    private ValueExpression _onmouseouteffect;

    private ValueExpression _onmouseover;

    private ValueExpression _onmouseovereffect;

    private ValueExpression _onmouseup;

    private ValueExpression _onmouseupeffect;

    private ValueExpression _onselect;

    private ValueExpression _partialSubmit;

    private ValueExpression _readonly;

    private ValueExpression _rendered;

    private ValueExpression _renderedOnUserRole;

    private ValueExpression _required;

    private ValueExpression _style;

    private ValueExpression _styleClass;

    private ValueExpression _tabindex;

    private ValueExpression _title;

    /**
     * _validator and _valueChangeListener are method expressions, not value expressions.
     * setProperties wraps them in objects and attaches those objects to the component instead of
     * binding them under a property name.
     */
    private MethodExpression _validator;

    private ValueExpression _value;

    private MethodExpression _valueChangeListener;

    private ValueExpression _visible;

    /**
     * The setters store the expression without evaluating it. Evaluation happens later, on the
     * component, each time that property is read.
     */
    public void setAccesskey(ValueExpression _accesskey) {
        this._accesskey = _accesskey;
    }

    public void setAutocomplete(ValueExpression _autocomplete) {
        this._autocomplete = _autocomplete;
    }

    /**
     * The setter accepts either form of converter attribute; the choice between them is made in
     * setProperties.
     */
    public void setConverter(ValueExpression _converter) {
        this._converter = _converter;
    }

    public void setDir(ValueExpression _dir) {
        this._dir = _dir;
    }

    public void setDisabled(ValueExpression _disabled) {
        this._disabled = _disabled;
    }


    public void setEffect(ValueExpression _effect) {
        this._effect = _effect;
    }

    public void setEnabledOnUserRole(ValueExpression _enabledOnUserRole) {
        this._enabledOnUserRole = _enabledOnUserRole;
    }


    public void setImmediate(ValueExpression _immediate) {
        this._immediate = _immediate;
    }

    public void setLang(ValueExpression _lang) {
        this._lang = _lang;
    }


    public void setOnblur(ValueExpression _onblur) {
        this._onblur = _onblur;
    }

    public void setOnchange(ValueExpression _onchange) {
        this._onchange = _onchange;
    }

    public void setOnclick(ValueExpression _onclick) {
        this._onclick = _onclick;
    }

    public void setOnclickeffect(ValueExpression _onclickeffect) {
        this._onclickeffect = _onclickeffect;
    }

    public void setOndblclick(ValueExpression _ondblclick) {
        this._ondblclick = _ondblclick;
    }

    public void setOndblclickeffect(ValueExpression _ondblclickeffect) {
        this._ondblclickeffect = _ondblclickeffect;
    }

    public void setOnfocus(ValueExpression _onfocus) {
        this._onfocus = _onfocus;
    }

    public void setOnkeydown(ValueExpression _onkeydown) {
        this._onkeydown = _onkeydown;
    }

    public void setOnkeydowneffect(ValueExpression _onkeydowneffect) {
        this._onkeydowneffect = _onkeydowneffect;
    }

    public void setOnkeypress(ValueExpression _onkeypress) {
        this._onkeypress = _onkeypress;
    }

    public void setOnkeypresseffect(ValueExpression _onkeypresseffect) {
        this._onkeypresseffect = _onkeypresseffect;
    }

    public void setOnkeyup(ValueExpression _onkeyup) {
        this._onkeyup = _onkeyup;
    }

    public void setOnkeyupeffect(ValueExpression _onkeyupeffect) {
        this._onkeyupeffect = _onkeyupeffect;
    }

    public void setOnmousedown(ValueExpression _onmousedown) {
        this._onmousedown = _onmousedown;
    }

    public void setOnmousedowneffect(ValueExpression _onmousedowneffect) {
        this._onmousedowneffect = _onmousedowneffect;
    }

    public void setOnmousemove(ValueExpression _onmousemove) {
        this._onmousemove = _onmousemove;
    }

    public void setOnmousemoveeffect(ValueExpression _onmousemoveeffect) {
        this._onmousemoveeffect = _onmousemoveeffect;
    }

    public void setOnmouseout(ValueExpression _onmouseout) {
        this._onmouseout = _onmouseout;
    }

    public void setOnmouseouteffect(ValueExpression _onmouseouteffect) {
        this._onmouseouteffect = _onmouseouteffect;
    }

    public void setOnmouseover(ValueExpression _onmouseover) {
        this._onmouseover = _onmouseover;
    }

    public void setOnmouseovereffect(ValueExpression _onmouseovereffect) {
        this._onmouseovereffect = _onmouseovereffect;
    }

    public void setOnmouseup(ValueExpression _onmouseup) {
        this._onmouseup = _onmouseup;
    }

    public void setOnmouseupeffect(ValueExpression _onmouseupeffect) {
        this._onmouseupeffect = _onmouseupeffect;
    }

    public void setOnselect(ValueExpression _onselect) {
        this._onselect = _onselect;
    }

    public void setPartialSubmit(ValueExpression _partialSubmit) {
        this._partialSubmit = _partialSubmit;
    }

    public void setReadonly(ValueExpression _readonly) {
        this._readonly = _readonly;
    }

    /**
     * This stores the expression in this class's own field, and setProperties binds it under
     * "rendered" together with the other attributes.
     */
    public void setRendered(ValueExpression _rendered) {
        this._rendered = _rendered;
    }

    public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
        this._renderedOnUserRole = _renderedOnUserRole;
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

    /**
     * The method expression is kept as given and is wrapped only when setProperties runs.
     */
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
     * The base class calls this after it creates the component, passing in the new instance. The
     * method fills the component from the fields that setters have already set, so every setter
     * must have run before this call.
     */
    protected void setProperties(UIComponent component) {
        // The base class's own properties are applied first, and the attributes below are layered
        // on top of them.
        super.setProperties(component);

        HtmlSelectBooleanCheckbox htmlselectbooleancheckbox = null;
        // If a different component is passed in, the cast fails. The resulting ClassCastException
        // is turned into an IllegalStateException whose message names the component and the type
        // that was expected.
        try {
            htmlselectbooleancheckbox = (HtmlSelectBooleanCheckbox) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException(
                    "Component " + component.toString() + " not expected type.  Expected: HtmlSelectBooleanCheckbox.  Perhaps you're missing a tag?");
        }

        // Each remaining attribute is bound with setValueExpression under a property name matching
        // its field. The component stores the expression itself rather than its current value, so
        // a value such as #{bean.flag} is evaluated again every time the component reads that
        // property.
        if (_accesskey != null) {
            htmlselectbooleancheckbox.setValueExpression("accesskey", _accesskey);
        }

        if (_autocomplete != null) {
            htmlselectbooleancheckbox.setValueExpression("autocomplete", _autocomplete);
        }

        // A non-literal expression like #{bean.conv} is bound and evaluated later. Literal text is
        // taken as a converter id, and the Application creates that converter once, here; the
        // resulting Converter object is set directly on the component.
        if (_converter != null) {
            if (!_converter.isLiteralText()) {
                htmlselectbooleancheckbox.setValueExpression("converter", _converter);
            } else {
                // This needs a current FacesContext on the thread, which exists while a JSF
                // request is being handled.
                Converter conv = FacesContext.getCurrentInstance().
                        getApplication().
                        createConverter(_converter.getExpressionString());
                htmlselectbooleancheckbox.setConverter(conv);
            }
        }

        if (_dir != null) {
            htmlselectbooleancheckbox.setValueExpression("dir", _dir);
        }

        if (_disabled != null) {
            htmlselectbooleancheckbox.setValueExpression("disabled", _disabled);
        }


        // The effect attribute and the on…effect attributes go through the same binding path as
        // the plain event attributes, under their own names.
        if (_effect != null) {
            htmlselectbooleancheckbox.setValueExpression("effect", _effect);
        }

        if (_enabledOnUserRole != null) {
            htmlselectbooleancheckbox.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
        }


        if (_immediate != null) {
            htmlselectbooleancheckbox.setValueExpression("immediate", _immediate);
        }

        if (_lang != null) {
            htmlselectbooleancheckbox.setValueExpression("lang", _lang);
        }


        if (_onblur != null) {
            htmlselectbooleancheckbox.setValueExpression("onblur", _onblur);
        }

        if (_onchange != null) {
            htmlselectbooleancheckbox.setValueExpression("onchange", _onchange);
        }

        if (_onclick != null) {
            htmlselectbooleancheckbox.setValueExpression("onclick", _onclick);
        }

        if (_onclickeffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onclickeffect", _onclickeffect);
        }

        if (_ondblclick != null) {
            htmlselectbooleancheckbox.setValueExpression("ondblclick", _ondblclick);
        }

        if (_ondblclickeffect != null) {
            htmlselectbooleancheckbox.setValueExpression("ondblclickeffect", _ondblclickeffect);
        }

        if (_onfocus != null) {
            htmlselectbooleancheckbox.setValueExpression("onfocus", _onfocus);
        }

        if (_onkeydown != null) {
            htmlselectbooleancheckbox.setValueExpression("onkeydown", _onkeydown);
        }

        if (_onkeydowneffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onkeydowneffect", _onkeydowneffect);
        }

        if (_onkeypress != null) {
            htmlselectbooleancheckbox.setValueExpression("onkeypress", _onkeypress);
        }

        if (_onkeypresseffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onkeypresseffect", _onkeypresseffect);
        }

        if (_onkeyup != null) {
            htmlselectbooleancheckbox.setValueExpression("onkeyup", _onkeyup);
        }

        if (_onkeyupeffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onkeyupeffect", _onkeyupeffect);
        }

        if (_onmousedown != null) {
            htmlselectbooleancheckbox.setValueExpression("onmousedown", _onmousedown);
        }

        if (_onmousedowneffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onmousedowneffect", _onmousedowneffect);
        }

        if (_onmousemove != null) {
            htmlselectbooleancheckbox.setValueExpression("onmousemove", _onmousemove);
        }

        if (_onmousemoveeffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onmousemoveeffect", _onmousemoveeffect);
        }

        if (_onmouseout != null) {
            htmlselectbooleancheckbox.setValueExpression("onmouseout", _onmouseout);
        }

        if (_onmouseouteffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onmouseouteffect", _onmouseouteffect);
        }

        if (_onmouseover != null) {
            htmlselectbooleancheckbox.setValueExpression("onmouseover", _onmouseover);
        }

        if (_onmouseovereffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onmouseovereffect", _onmouseovereffect);
        }

        if (_onmouseup != null) {
            htmlselectbooleancheckbox.setValueExpression("onmouseup", _onmouseup);
        }

        if (_onmouseupeffect != null) {
            htmlselectbooleancheckbox.setValueExpression("onmouseupeffect", _onmouseupeffect);
        }

        if (_onselect != null) {
            htmlselectbooleancheckbox.setValueExpression("onselect", _onselect);
        }

        if (_partialSubmit != null) {
            htmlselectbooleancheckbox.setValueExpression("partialSubmit", _partialSubmit);
        }

        if (_readonly != null) {
            htmlselectbooleancheckbox.setValueExpression("readonly", _readonly);
        }

        // rendered is bound as an expression like the others, so the component decides on each
        // render whether it is shown.
        if (_rendered != null) {
            htmlselectbooleancheckbox.setValueExpression("rendered", _rendered);
        }

        if (_renderedOnUserRole != null) {
            htmlselectbooleancheckbox.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
        }

        if (_required != null) {
            htmlselectbooleancheckbox.setValueExpression("required", _required);
        }

        if (_style != null) {
            htmlselectbooleancheckbox.setValueExpression("style", _style);
        }

        if (_styleClass != null) {
            htmlselectbooleancheckbox.setValueExpression("styleClass", _styleClass);
        }

        if (_tabindex != null) {
            htmlselectbooleancheckbox.setValueExpression("tabindex", _tabindex);
        }

        if (_title != null) {
            htmlselectbooleancheckbox.setValueExpression("title", _title);
        }

        // The method expression is wrapped in a MethodExpressionValidator and added to the
        // component's list of validators. It is not bound under a property name.
        if (_validator != null) {
            htmlselectbooleancheckbox.addValidator(new MethodExpressionValidator(_validator));
        }

        // The value expression is what links the checkbox state to the model. A bean property such
        // as #{bean.accepted} is both read to render the box and written back when the form is
        // submitted.
        if (_value != null) {
            htmlselectbooleancheckbox.setValueExpression("value", _value);
        }

        // This is wrapped in a MethodExpressionValueChangeListener and added to the component's
        // listeners. The method is invoked only when the submitted value differs from the old one.
        if (_valueChangeListener != null) {
            htmlselectbooleancheckbox.addValueChangeListener(new MethodExpressionValueChangeListener(_valueChangeListener));
        }

        if (_visible != null) {
            htmlselectbooleancheckbox.setValueExpression("visible", _visible);
        }
    }


    /**
     * The container calls this before it reuses or discards the handler. Setting each field back
     * to null stops an attribute written on one tag from reaching the component of a later tag
     * that leaves that attribute out.
     */
    public void release() {
        // The base class's state is cleared first, and then the fields owned by this class are
        // cleared.
        super.release();

        _accesskey = null;
        _autocomplete = null;
        _converter = null;
        _dir = null;
        _disabled = null;
        _effect = null;
        _enabledOnUserRole = null;
        _immediate = null;
        _lang = null;
        _onblur = null;
        _onchange = null;
        _onclick = null;
        _onclickeffect = null;
        _ondblclick = null;
        _ondblclickeffect = null;
        _onfocus = null;
        _onkeydown = null;
        _onkeydowneffect = null;
        _onkeypress = null;
        _onkeypresseffect = null;
        _onkeyup = null;
        _onkeyupeffect = null;
        _onmousedown = null;
        _onmousedowneffect = null;
        _onmousemove = null;
        _onmousemoveeffect = null;
        _onmouseout = null;
        _onmouseouteffect = null;
        _onmouseover = null;
        _onmouseovereffect = null;
        _onmouseup = null;
        _onmouseupeffect = null;
        _onselect = null;
        _partialSubmit = null;
        _readonly = null;
        _rendered = null;
        _renderedOnUserRole = null;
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
     * The base class gives this id to the component so the component can look up its renderer in
     * the render kit.
     */
    public String getRendererType() {
        return "com.icesoft.faces.Checkbox";
    }

    /**
     * The base class passes this type to the Application when it creates the component.
     * setProperties expects the object that comes back to be an HtmlSelectBooleanCheckbox.
     */
    public String getComponentType() {
        return "com.icesoft.faces.HtmlSelectBooleanCheckbox";
    }

    /**
     * Any exception thrown while the base class starts the tag is rethrown as a JspException,
     * including a failure in component creation or setProperties. Before rethrowing, the loop
     * follows getCause until it reaches a throwable that has no cause.
     */
    public int doStartTag() throws JspException {
        try {
            return super.doStartTag();
        } catch (Exception e) {
            // Worked example: a FacesException caused by an ELException, which is in turn caused
            // by a NumberFormatException, produces a JspException that wraps the
            // NumberFormatException. An exception that has no cause is wrapped as it is.
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }

    /**
     * Closing the tag follows the same rule: the deepest cause of any failure is wrapped in a new
     * JspException.
     */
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

    /**
     * This builds a short label from the tag's id and class name. If the tag was given no id,
     * getId returns null and the label reads "id: null".
     */
    public String getDebugString() {
        return "id: " + getId() + " class: " + getClass().
                getName();
    }
}
