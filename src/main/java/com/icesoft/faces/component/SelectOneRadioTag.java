/*
 * Bridges a JSP tag to an HtmlSelectOneRadio component. The JSP container calls one setter per
 * attribute used on the tag, and each setter only stores the attribute's expression in a field.
 * When the inherited doStartTag creates the component, setProperties copies every non-null stored
 * expression onto it: most as value expressions, converter, validator and valueChangeListener in
 * their own ways. release clears all the fields so the handler holds no expressions afterward.
 * doStartTag and doEndTag reduce any failure to its deepest cause before rethrowing it as a
 * JspException.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlSelectOneRadio;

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
 * Holds one expression per supported tag attribute, all null until the container calls the
 * matching setter. A null field means the attribute was left off the tag, and setProperties then
 * leaves that property alone.
 */
public class SelectOneRadioTag
    extends UIComponentELTag {
    private ValueExpression _accesskey;

    public void setAccesskey(ValueExpression accesskey) {
        this._accesskey = accesskey;
    }
private ValueExpression _autocomplete;

    public void setAutocomplete(ValueExpression autocomplete) {
        this._autocomplete = autocomplete;
    }
private ValueExpression _border;

    public void setBorder(ValueExpression border) {
        this._border = border;
    }
/**
 * Stored as a ValueExpression even though it may be plain text; setProperties checks isLiteralText
 * to decide whether this names a converter id or is an EL binding.
 */
private ValueExpression _converter;

    public void setConverter(ValueExpression converter) {
        this._converter = converter;
    }
private ValueExpression _dir;

    public void setDir(ValueExpression dir) {
        this._dir = dir;
    }
private ValueExpression _disabled;

    public void setDisabled(ValueExpression disabled) {
        this._disabled = disabled;
    }
private ValueExpression _disabledClass;

    public void setDisabledClass(ValueExpression disabledClass) {
        this._disabledClass = disabledClass;
    }
private ValueExpression _effect;

    public void setEffect(ValueExpression effect) {
        this._effect = effect;
    }
private ValueExpression _enabledClass;

    public void setEnabledClass(ValueExpression enabledClass) {
        this._enabledClass = enabledClass;
    }
private ValueExpression _enabledOnUserRole;

    public void setEnabledOnUserRole(ValueExpression enabledOnUserRole) {
        this._enabledOnUserRole = enabledOnUserRole;
    }
private ValueExpression _immediate;

    public void setImmediate(ValueExpression immediate) {
        this._immediate = immediate;
    }
private ValueExpression _lang;

    public void setLang(ValueExpression lang) {
        this._lang = lang;
    }
private ValueExpression _layout;

    public void setLayout(ValueExpression layout) {
        this._layout = layout;
    }
private ValueExpression _onblur;

    public void setOnblur(ValueExpression onblur) {
        this._onblur = onblur;
    }
private ValueExpression _onchange;

    public void setOnchange(ValueExpression onchange) {
        this._onchange = onchange;
    }
private ValueExpression _onclick;

    public void setOnclick(ValueExpression onclick) {
        this._onclick = onclick;
    }
private ValueExpression _onclickeffect;

    public void setOnclickeffect(ValueExpression onclickeffect) {
        this._onclickeffect = onclickeffect;
    }
private ValueExpression _ondblclick;

    public void setOndblclick(ValueExpression ondblclick) {
        this._ondblclick = ondblclick;
    }
private ValueExpression _ondblclickeffect;

    public void setOndblclickeffect(ValueExpression ondblclickeffect) {
        this._ondblclickeffect = ondblclickeffect;
    }
private ValueExpression _onfocus;

    public void setOnfocus(ValueExpression onfocus) {
        this._onfocus = onfocus;
    }
private ValueExpression _onkeydown;

    public void setOnkeydown(ValueExpression onkeydown) {
        this._onkeydown = onkeydown;
    }
private ValueExpression _onkeydowneffect;

    public void setOnkeydowneffect(ValueExpression onkeydowneffect) {
        this._onkeydowneffect = onkeydowneffect;
    }
private ValueExpression _onkeypress;

    public void setOnkeypress(ValueExpression onkeypress) {
        this._onkeypress = onkeypress;
    }
private ValueExpression _onkeypresseffect;

    public void setOnkeypresseffect(ValueExpression onkeypresseffect) {
        this._onkeypresseffect = onkeypresseffect;
    }
private ValueExpression _onkeyup;

    public void setOnkeyup(ValueExpression onkeyup) {
        this._onkeyup = onkeyup;
    }
private ValueExpression _onkeyupeffect;

    public void setOnkeyupeffect(ValueExpression onkeyupeffect) {
        this._onkeyupeffect = onkeyupeffect;
    }
private ValueExpression _onmousedown;

    public void setOnmousedown(ValueExpression onmousedown) {
        this._onmousedown = onmousedown;
    }
private ValueExpression _onmousedowneffect;

    public void setOnmousedowneffect(ValueExpression onmousedowneffect) {
        this._onmousedowneffect = onmousedowneffect;
    }
private ValueExpression _onmousemove;

    public void setOnmousemove(ValueExpression onmousemove) {
        this._onmousemove = onmousemove;
    }
private ValueExpression _onmousemoveeffect;

    public void setOnmousemoveeffect(ValueExpression onmousemoveeffect) {
        this._onmousemoveeffect = onmousemoveeffect;
    }
private ValueExpression _onmouseout;

    public void setOnmouseout(ValueExpression onmouseout) {
        this._onmouseout = onmouseout;
    }
private ValueExpression _onmouseouteffect;

    public void setOnmouseouteffect(ValueExpression onmouseouteffect) {
        this._onmouseouteffect = onmouseouteffect;
    }
private ValueExpression _onmouseover;

    public void setOnmouseover(ValueExpression onmouseover) {
        this._onmouseover = onmouseover;
    }
private ValueExpression _onmouseovereffect;

    public void setOnmouseovereffect(ValueExpression onmouseovereffect) {
        this._onmouseovereffect = onmouseovereffect;
    }
private ValueExpression _onmouseup;

    public void setOnmouseup(ValueExpression onmouseup) {
        this._onmouseup = onmouseup;
    }
private ValueExpression _onmouseupeffect;

    public void setOnmouseupeffect(ValueExpression onmouseupeffect) {
        this._onmouseupeffect = onmouseupeffect;
    }
private ValueExpression _onselect;

    public void setOnselect(ValueExpression onselect) {
        this._onselect = onselect;
    }
/**
 * Like the other ValueExpression fields, this is handed to the component as-is rather than
 * evaluated here, so the component evaluates it whenever it reads the property.
 */
private ValueExpression _partialSubmit;

    public void setPartialSubmit(ValueExpression partialSubmit) {
        this._partialSubmit = partialSubmit;
    }
private ValueExpression _readonly;

    public void setReadonly(ValueExpression readonly) {
        this._readonly = readonly;
    }
private ValueExpression _rendered;

    public void setRendered(ValueExpression rendered) {
        this._rendered = rendered;
    }
private ValueExpression _renderedOnUserRole;

    public void setRenderedOnUserRole(ValueExpression renderedOnUserRole) {
        this._renderedOnUserRole = renderedOnUserRole;
    }
private ValueExpression _required;

    public void setRequired(ValueExpression required) {
        this._required = required;
    }
private ValueExpression _style;

    public void setStyle(ValueExpression style) {
        this._style = style;
    }
private ValueExpression _styleClass;

    public void setStyleClass(ValueExpression styleClass) {
        this._styleClass = styleClass;
    }
private ValueExpression _tabindex;

    public void setTabindex(ValueExpression tabindex) {
        this._tabindex = tabindex;
    }
private ValueExpression _title;

    public void setTitle(ValueExpression title) {
        this._title = title;
    }
/**
 * A MethodExpression rather than a ValueExpression: it points at a method to call during
 * validation, so setProperties wraps it in a validator instead of binding it as a property.
 */
private MethodExpression _validator;

    public void setValidator(MethodExpression validator) {
        this._validator = validator;
    }
private ValueExpression _value;

    public void setValue(ValueExpression value) {
        this._value = value;
    }
/**
 * Also a MethodExpression; setProperties wraps it in a listener that is called when the submitted
 * value changes.
 */
private MethodExpression _valueChangeListener;

    public void setValueChangeListener(MethodExpression valueChangeListener) {
        this._valueChangeListener = valueChangeListener;
    }
private ValueExpression _visible;

    public void setVisible(ValueExpression visible) {
        this._visible = visible;
    }
/**
 * Called by the inherited tag logic when the component is first created for this tag, so values
 * set here are the component's starting configuration. Every attribute is optional: each block
 * runs only when its field is non-null, leaving the component's own default otherwise. The blocks
 * are independent, so their order does not matter.
 */
protected void setProperties(
        UIComponent component) {
        super.setProperties(component);

        HtmlSelectOneRadio comp;
        // A tag whose component type resolves to some other class fails here. The
        // ClassCastException is turned into an IllegalStateException whose message names the
        // component that was actually created.
        try {
            comp = (HtmlSelectOneRadio) component;
        } catch (ClassCastException cce) {
            throw new IllegalStateException("Component " +
                                            component.toString() +
                                            " not expected type.  Expected: HtmlSelectOneRadio.  Perhaps you're missing a tag?");
        }
        if (this._accesskey != null) {
            comp.setValueExpression("accesskey", _accesskey);
        }
        if (this._autocomplete != null) {
            comp.setValueExpression("autocomplete", _autocomplete);
        }
        if (this._border != null) {
            comp.setValueExpression("border", _border);
        }
        if (this._converter != null) {
            // An EL expression such as "#{bean.converter}" is bound so the converter is looked up
            // each time it is needed. A literal such as "javax.faces.Number" has no expression to
            // evaluate, so it is treated as a converter id below.
            if(!this._converter.isLiteralText()){
                 comp.setValueExpression("converter", _converter);
            }else{
                 //Generate the literal converter instance on the fly.....
                 Converter conv = 
                   FacesContext.getCurrentInstance().getApplication().createConverter(this._converter.getExpressionString());
                 // The converter comes from the application's converter registry for that id; an
                 // id that cannot be resolved makes createConverter fail here, while the component
                 // is being set up.
                 comp.setConverter(conv);
            }
        }
        if (this._dir != null) {
            comp.setValueExpression("dir", _dir);
        }
        if (this._disabled != null) {
            comp.setValueExpression("disabled", _disabled);
        }
        if (this._disabledClass != null) {
            comp.setValueExpression("disabledClass", _disabledClass);
        }
        if (this._effect != null) {
            comp.setValueExpression("effect", _effect);
        }
        if (this._enabledClass != null) {
            comp.setValueExpression("enabledClass", _enabledClass);
        }
        if (this._enabledOnUserRole != null) {
            comp.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
        }
        if (this._immediate != null) {
            comp.setValueExpression("immediate", _immediate);
        }
        if (this._lang != null) {
            comp.setValueExpression("lang", _lang);
        }
        if (this._layout != null) {
            comp.setValueExpression("layout", _layout);
        }
        if (this._onblur != null) {
            comp.setValueExpression("onblur", _onblur);
        }
        if (this._onchange != null) {
            comp.setValueExpression("onchange", _onchange);
        }
        if (this._onclick != null) {
            comp.setValueExpression("onclick", _onclick);
        }
        if (this._onclickeffect != null) {
            comp.setValueExpression("onclickeffect", _onclickeffect);
        }
        if (this._ondblclick != null) {
            comp.setValueExpression("ondblclick", _ondblclick);
        }
        if (this._ondblclickeffect != null) {
            comp.setValueExpression("ondblclickeffect", _ondblclickeffect);
        }
        if (this._onfocus != null) {
            comp.setValueExpression("onfocus", _onfocus);
        }
        if (this._onkeydown != null) {
            comp.setValueExpression("onkeydown", _onkeydown);
        }
        if (this._onkeydowneffect != null) {
            comp.setValueExpression("onkeydowneffect", _onkeydowneffect);
        }
        if (this._onkeypress != null) {
            comp.setValueExpression("onkeypress", _onkeypress);
        }
        if (this._onkeypresseffect != null) {
            comp.setValueExpression("onkeypresseffect", _onkeypresseffect);
        }
        if (this._onkeyup != null) {
            comp.setValueExpression("onkeyup", _onkeyup);
        }
        if (this._onkeyupeffect != null) {
            comp.setValueExpression("onkeyupeffect", _onkeyupeffect);
        }
        if (this._onmousedown != null) {
            comp.setValueExpression("onmousedown", _onmousedown);
        }
        if (this._onmousedowneffect != null) {
            comp.setValueExpression("onmousedowneffect", _onmousedowneffect);
        }
        if (this._onmousemove != null) {
            comp.setValueExpression("onmousemove", _onmousemove);
        }
        if (this._onmousemoveeffect != null) {
            comp.setValueExpression("onmousemoveeffect", _onmousemoveeffect);
        }
        if (this._onmouseout != null) {
            comp.setValueExpression("onmouseout", _onmouseout);
        }
        if (this._onmouseouteffect != null) {
            comp.setValueExpression("onmouseouteffect", _onmouseouteffect);
        }
        if (this._onmouseover != null) {
            comp.setValueExpression("onmouseover", _onmouseover);
        }
        if (this._onmouseovereffect != null) {
            comp.setValueExpression("onmouseovereffect", _onmouseovereffect);
        }
        if (this._onmouseup != null) {
            comp.setValueExpression("onmouseup", _onmouseup);
        }
        if (this._onmouseupeffect != null) {
            comp.setValueExpression("onmouseupeffect", _onmouseupeffect);
        }
        if (this._onselect != null) {
            comp.setValueExpression("onselect", _onselect);
        }
        if (this._partialSubmit != null) {
            comp.setValueExpression("partialSubmit", _partialSubmit);
        }
        if (this._readonly != null) {
            comp.setValueExpression("readonly", _readonly);
        }
        if (this._rendered != null) {
            comp.setValueExpression("rendered", _rendered);
        }
        if (this._renderedOnUserRole != null) {
            comp.setValueExpression("renderedOnUserRole",
                                    _renderedOnUserRole);
        }
        if (this._required != null) {
            comp.setValueExpression("required", _required);
        }
        if (this._style != null) {
            comp.setValueExpression("style", _style);
        }
        if (this._styleClass != null) {
            comp.setValueExpression("styleClass", _styleClass);
        }
        if (this._tabindex != null) {
            comp.setValueExpression("tabindex", _tabindex);
        }
        if (this._title != null) {
            comp.setValueExpression("title", _title);
        }
        // The method expression is wrapped in a MethodExpressionValidator and added to the
        // component's validator list. Because this is an add, not a replace, it stacks with any
        // validators the component already has.
        if (this._validator != null) {
            comp.addValidator(new MethodExpressionValidator(this._validator));
        }
        if (this._value != null) {
            comp.setValueExpression("value", _value);
        }
        // Added as a listener in the same way, so it is called alongside any other value change
        // listeners on the component.
        if (this._valueChangeListener != null) {
            comp.addValueChangeListener(new MethodExpressionValueChangeListener(this._valueChangeListener));
        }
        if (this._visible != null) {
            comp.setValueExpression("visible", _visible);
        }
}
/**
 * Runs the inherited cleanup first and then nulls every stored expression. A handler reused for
 * another tag therefore cannot hand a previous tag's attribute to a new component. A new attribute
 * field needs a matching line here.
 */
@Override public void release() {
        super.release();
        this._accesskey = null;
        this._autocomplete = null;
        this._border = null;
        this._converter = null;
        this._dir = null;
        this._disabled = null;
        this._disabledClass = null;
        this._effect = null;
        this._enabledClass = null;
        this._enabledOnUserRole = null;
        this._immediate = null;
        this._lang = null;
        this._layout = null;
        this._onblur = null;
        this._onchange = null;
        this._onclick = null;
        this._onclickeffect = null;
        this._ondblclick = null;
        this._ondblclickeffect = null;
        this._onfocus = null;
        this._onkeydown = null;
        this._onkeydowneffect = null;
        this._onkeypress = null;
        this._onkeypresseffect = null;
        this._onkeyup = null;
        this._onkeyupeffect = null;
        this._onmousedown = null;
        this._onmousedowneffect = null;
        this._onmousemove = null;
        this._onmousemoveeffect = null;
        this._onmouseout = null;
        this._onmouseouteffect = null;
        this._onmouseover = null;
        this._onmouseovereffect = null;
        this._onmouseup = null;
        this._onmouseupeffect = null;
        this._onselect = null;
        this._partialSubmit = null;
        this._readonly = null;
        this._rendered = null;
        this._renderedOnUserRole = null;
        this._required = null;
        this._style = null;
        this._styleClass = null;
        this._tabindex = null;
        this._title = null;
        this._validator = null;
        this._value = null;
        this._valueChangeListener = null;
        this._visible = null;
    }
/**
 * Renderer type given to the created component; the renderer registered under this id produces the
 * component's markup.
 */
public String getRendererType() {
        return "com.icesoft.faces.Radio";
    }
/**
 * Identifier the inherited code passes to the application to create the component. It has to
 * resolve to HtmlSelectOneRadio or a subclass, or the cast in setProperties fails.
 */
public String getComponentType() {
        return "com.icesoft.faces.HtmlSelectOneRadio";
    }
/**
 * Any exception from creating or setting up the component is followed down its getCause chain to
 * the last link, and only that throwable is wrapped in a new JspException. For example, a
 * JspException caused by an ELException caused by a NumberFormatException is rethrown as a
 * JspException around the NumberFormatException. An exception with no cause is itself the root.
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
 /**
  * Unwraps failures from the end-tag processing in the same way as doStartTag, so errors from
  * either phase reach the page with their deepest cause.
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
 * Builds a one-line label from the tag's id and runtime class name; before an id is set, the id
 * part reads "null".
 */
public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }
}
