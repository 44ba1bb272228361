/*
 * Builds the JSP tag handler for an ICEfaces text-area input and copies the tag's attributes onto
 * the component it creates. The JSP container calls the setters, one for each attribute present.
 * It then calls setProperties, which casts the component to HtmlInputTextarea and passes on each
 * non-null attribute. Most attributes become value expressions. A literal converter, the validator
 * and the value-change listener are handled differently. release clears every field so that a
 * pooled handler carries nothing into its next use. doStartTag and doEndTag rethrow any failure as
 * a JspException built on the innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlInputTextarea;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class InputTextareaTag extends UIComponentELTag {
	/**
	 * Each field holds the expression given for the attribute of the same name, or null when the
	 * tag omitted it. setProperties reads null as "leave the component's own default in place".
	 */
	private ValueExpression _accesskey,_autocomplete,_cols,_converter,_dir,_disabled,_effect,_enabledOnUserRole,_immediate,_lang,_onblur,_onchange,_onclick,_onclickeffect,_ondblclick,_ondblclickeffect,_onfocus,_onkeydown,_onkeydowneffect,_onkeypress,_onkeypresseffect,_onkeyup,_onkeyupeffect,_onmousedown,_onmousedowneffect,_onmousemove,_onmousemoveeffect,_onmouseout,_onmouseouteffect,_onmouseover,_onmouseovereffect,_onmouseup,_onmouseupeffect,_onselect,_partialSubmit,_readonly,_rendered,_renderedOnUserRole,_required,_rows,_style,_styleClass,_tabindex,_title,_value, _visible;
	/**
	 * These two attributes are method expressions rather than value expressions. setProperties
	 * wraps them in a validator and a listener object instead of binding them as properties.
	 */
	private MethodExpression _validator, _valueChangeListener;
	/**
	 * Every setter in this class only stores the expression. Nothing is evaluated or checked until
	 * setProperties runs.
	 */
	public void setAccesskey(ValueExpression _accesskey) {
		this._accesskey = _accesskey;
	}

	public void setAutocomplete(ValueExpression _autocomplete) {
		this._autocomplete = _autocomplete;
	}

	public void setCols(ValueExpression _cols) {
		this._cols = _cols;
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

	public void setRendered(ValueExpression _rendered) {
		this._rendered = _rendered;
	}

	public void setRenderedOnUserRole(ValueExpression _renderedOnUserRole) {
		this._renderedOnUserRole = _renderedOnUserRole;
	}

	public void setRequired(ValueExpression _required) {
		this._required = _required;
	}

	public void setRows(ValueExpression _rows) {
		this._rows = _rows;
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
	 * Takes a MethodExpression, which setProperties wraps in a MethodExpressionValidator.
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
	 * Runs the superclass step first so that its base settings are applied before the attributes
	 * specific to this tag.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// The cast is wrapped so that a component of the wrong type produces an
		// IllegalStateException naming that component, rather than a bare ClassCastException.
		HtmlInputTextarea htmlinputtextarea = null;
		try {
			htmlinputtextarea = (HtmlInputTextarea)component;
		}
		catch(ClassCastException cce) {
			throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: HtmlInputTextarea.  Perhaps you're missing a tag?");
		}
		// For each attribute, a non-null expression is registered under the property name the
		// component reads. A null one is skipped, so no binding is created for attributes the page
		// left out.
		if(_accesskey != null) {
			htmlinputtextarea.setValueExpression("accesskey", _accesskey);
		}
		if(_autocomplete != null) {
			htmlinputtextarea.setValueExpression("autocomplete", _autocomplete);
		}
		if(_cols != null) {
			htmlinputtextarea.setValueExpression("cols", _cols);
		}
		// A literal converter string is treated as a converter id. For example,
		// converter="myConverter" makes Application.createConverter("myConverter") build an
		// instance now, which is set directly. An expression such as "#{bean.conv}" is instead
		// stored and evaluated later.
		if(_converter != null) {
			if(_converter.isLiteralText()) {
				Converter conv = FacesContext.getCurrentInstance().getApplication().createConverter(_converter.getExpressionString());
				htmlinputtextarea.setConverter(conv);
			} else {
				htmlinputtextarea.setValueExpression("converter", _converter);
			}
		}
		if(_dir != null) {
			htmlinputtextarea.setValueExpression("dir", _dir);
		}
		if(_disabled != null) {
			htmlinputtextarea.setValueExpression("disabled", _disabled);
		}
		if(_effect != null) {
			htmlinputtextarea.setValueExpression("effect", _effect);
		}
		if(_enabledOnUserRole != null) {
			htmlinputtextarea.setValueExpression("enabledOnUserRole", _enabledOnUserRole);
		}
		if(_immediate != null) {
			htmlinputtextarea.setValueExpression("immediate", _immediate);
		}
		if(_lang != null) {
			htmlinputtextarea.setValueExpression("lang", _lang);
		}
		if(_onblur != null) {
			htmlinputtextarea.setValueExpression("onblur", _onblur);
		}
		if(_onchange != null) {
			htmlinputtextarea.setValueExpression("onchange", _onchange);
		}
		if(_onclick != null) {
			htmlinputtextarea.setValueExpression("onclick", _onclick);
		}
		if(_onclickeffect != null) {
			htmlinputtextarea.setValueExpression("onclickeffect", _onclickeffect);
		}
		if(_ondblclick != null) {
			htmlinputtextarea.setValueExpression("ondblclick", _ondblclick);
		}
		if(_ondblclickeffect != null) {
			htmlinputtextarea.setValueExpression("ondblclickeffect", _ondblclickeffect);
		}
		if(_onfocus != null) {
			htmlinputtextarea.setValueExpression("onfocus", _onfocus);
		}
		if(_onkeydown != null) {
			htmlinputtextarea.setValueExpression("onkeydown", _onkeydown);
		}
		if(_onkeydowneffect != null) {
			htmlinputtextarea.setValueExpression("onkeydowneffect", _onkeydowneffect);
		}
		if(_onkeypress != null) {
			htmlinputtextarea.setValueExpression("onkeypress", _onkeypress);
		}
		if(_onkeypresseffect != null) {
			htmlinputtextarea.setValueExpression("onkeypresseffect", _onkeypresseffect);
		}
		if(_onkeyup != null) {
			htmlinputtextarea.setValueExpression("onkeyup", _onkeyup);
		}
		if(_onkeyupeffect != null) {
			htmlinputtextarea.setValueExpression("onkeyupeffect", _onkeyupeffect);
		}
		if(_onmousedown != null) {
			htmlinputtextarea.setValueExpression("onmousedown", _onmousedown);
		}
		if(_onmousedowneffect != null) {
			htmlinputtextarea.setValueExpression("onmousedowneffect", _onmousedowneffect);
		}
		if(_onmousemove != null) {
			htmlinputtextarea.setValueExpression("onmousemove", _onmousemove);
		}
		if(_onmousemoveeffect != null) {
			htmlinputtextarea.setValueExpression("onmousemoveeffect", _onmousemoveeffect);
		}
		if(_onmouseout != null) {
			htmlinputtextarea.setValueExpression("onmouseout", _onmouseout);
		}
		if(_onmouseouteffect != null) {
			htmlinputtextarea.setValueExpression("onmouseouteffect", _onmouseouteffect);
		}
		if(_onmouseover != null) {
			htmlinputtextarea.setValueExpression("onmouseover", _onmouseover);
		}
		if(_onmouseovereffect != null) {
			htmlinputtextarea.setValueExpression("onmouseovereffect", _onmouseovereffect);
		}
		if(_onmouseup != null) {
			htmlinputtextarea.setValueExpression("onmouseup", _onmouseup);
		}
		if(_onmouseupeffect != null) {
			htmlinputtextarea.setValueExpression("onmouseupeffect", _onmouseupeffect);
		}
		if(_onselect != null) {
			htmlinputtextarea.setValueExpression("onselect", _onselect);
		}
		if(_partialSubmit != null) {
			htmlinputtextarea.setValueExpression("partialSubmit", _partialSubmit);
		}
		if(_readonly != null) {
			htmlinputtextarea.setValueExpression("readonly", _readonly);
		}
		if(_rendered != null) {
			htmlinputtextarea.setValueExpression("rendered", _rendered);
		}
		if(_renderedOnUserRole != null) {
			htmlinputtextarea.setValueExpression("renderedOnUserRole", _renderedOnUserRole);
		}
		if(_required != null) {
			htmlinputtextarea.setValueExpression("required", _required);
		}
		if(_rows != null) {
			htmlinputtextarea.setValueExpression("rows", _rows);
		}
		if(_style != null) {
			htmlinputtextarea.setValueExpression("style", _style);
		}
		if(_styleClass != null) {
			htmlinputtextarea.setValueExpression("styleClass", _styleClass);
		}
		if(_tabindex != null) {
			htmlinputtextarea.setValueExpression("tabindex", _tabindex);
		}
		if(_title != null) {
			htmlinputtextarea.setValueExpression("title", _title);
		}
		// The validator is added rather than set. Each time this runs, another
		// MethodExpressionValidator wrapping the same expression joins the component's list.
		if(_validator != null) {
				htmlinputtextarea.addValidator(new MethodExpressionValidator(_validator));
		}
		if(_value != null) {
			htmlinputtextarea.setValueExpression("value", _value);
		}
		// Like the validator, the listener is appended, so it sits alongside any listeners the
		// component already has.
		if(_valueChangeListener != null) {
				htmlinputtextarea.addValueChangeListener(new MethodExpressionValueChangeListener(_valueChangeListener));
		}
		if(_visible != null) {
			htmlinputtextarea.setValueExpression("visible", _visible);
		}
	}

	/**
	 * Calls super.release first, then nulls every attribute field. Any field added to this class
	 * must also be cleared here, or its value would leak into the next page that reuses this
	 * handler.
	 */
	public void release() {
		super.release();
		_accesskey = null;
		_autocomplete = null;
		_cols = null;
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
		_rows = null;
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
	 * The renderer type, paired with the family of the created component, selects the renderer
	 * that writes the text-area markup.
	 */
	public String getRendererType() {
		return "com.icesoft.faces.Textarea";
	}

	/**
	 * The component type is the id under which the framework creates the component instance. It
	 * must name a type that casts to HtmlInputTextarea, or setProperties throws.
	 */
	public String getComponentType() {
		return "com.icesoft.faces.HtmlInputTextarea";
	}

	/**
	 * Any exception from the superclass is unwrapped by walking getCause until it returns null.
	 * For example, an exception wrapping an IllegalStateException thrown by setProperties ends at
	 * that IllegalStateException, which becomes the JspException's cause. The outer wrappers are
	 * dropped.
	 */
	public int doStartTag()
			throws JspException {
		try {
			return super.doStartTag();
		}
        catch(Exception e) {
            Throwable root = e;
            while(root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }

    /**
     * Applies the same innermost-cause unwrapping to failures at the end of the tag.
     */
    public int doEndTag()
            throws JspException {
        try {
            return super.doEndTag();
        }
        catch(Exception e) {
            Throwable root = e;
            while(root.getCause() != null) {
                root = root.getCause();
            }
            throw new JspException(root);
        }
    }


    /**
     * Reports the tag id and the concrete class name, so a subclass shows its own name.
     */
    public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }


}
