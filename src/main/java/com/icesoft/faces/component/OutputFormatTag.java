/*
 * Builds the JSP tag handler for an ICEfaces formatted-output component. Attribute setters store
 * expressions, setProperties copies the non-null ones onto an HtmlOutputFormat, and release clears
 * them for reuse. A literal converter becomes a converter instance, while every other attribute is
 * bound as a value expression. Start and end failures are rethrown as JspException built on their
 * innermost cause.
 */
package com.icesoft.faces.component;

import com.icesoft.faces.component.ext.HtmlOutputFormat;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;

public class OutputFormatTag extends UIComponentELTag {
	/**
	 * A null field means the attribute was absent, and setProperties then leaves that component
	 * property untouched.
	 */
	private ValueExpression _converter,_escape,_rendered,_style,_styleClass,_title,_value;

	public void setConverter(ValueExpression _converter) {
		this._converter = _converter;
	}

	public void setEscape(ValueExpression _escape) {
		this._escape = _escape;
	}

	public void setRendered(ValueExpression _rendered) {
		this._rendered = _rendered;
	}

	public void setStyle(ValueExpression _style) {
		this._style = _style;
	}

	public void setStyleClass(ValueExpression _styleClass) {
		this._styleClass = _styleClass;
	}

	public void setTitle(ValueExpression _title) {
		this._title = _title;
	}

	public void setValue(ValueExpression _value) {
		this._value = _value;
	}

	/**
	 * A component that is not an HtmlOutputFormat ends processing with an IllegalStateException
	 * naming the component.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlOutputFormat htmloutputformat = null;
		try {
			htmloutputformat = (HtmlOutputFormat)component;
		}
		catch(ClassCastException cce) {
			throw new IllegalStateException("Component " + component.toString() + " not expected type.  Expected: HtmlOutputFormat.  Perhaps you're missing a tag?");
		}
		// Literal text is taken as a converter id and instantiated immediately. Anything else is
		// kept as a "converter" value expression for later evaluation.
		if(_converter != null) {
			if(_converter.isLiteralText()) {
				Converter conv = FacesContext.getCurrentInstance().getApplication().createConverter(_converter.getExpressionString());
				htmloutputformat.setConverter(conv);
			} else {
				htmloutputformat.setValueExpression("converter", _converter);
			}
		}
		if(_escape != null) {
			htmloutputformat.setValueExpression("escape", _escape);
		}
		if(_rendered != null) {
			htmloutputformat.setValueExpression("rendered", _rendered);
		}
		if(_style != null) {
			htmloutputformat.setValueExpression("style", _style);
		}
		if(_styleClass != null) {
			htmloutputformat.setValueExpression("styleClass", _styleClass);
		}
		if(_title != null) {
			htmloutputformat.setValueExpression("title", _title);
		}
		if(_value != null) {
			htmloutputformat.setValueExpression("value", _value);
		}
	}

	/**
	 * Every field is reset after super.release, so a reused handler starts with no attributes.
	 */
	public void release() {
		super.release();
		_converter = null;
		_escape = null;
		_rendered = null;
		_style = null;
		_styleClass = null;
		_title = null;
		_value = null;
	}

	/**
	 * Uses the standard JSF format renderer type rather than an ICEfaces-specific one.
	 */
	public String getRendererType() {
		return "javax.faces.Format";
	}

	public String getComponentType() {
		return "com.icesoft.faces.HtmlOutputFormat";
	}

	/**
	 * The loop keeps the deepest cause. For example, a wrapped IllegalStateException surfaces as
	 * the JspException's cause. The same happens in doEndTag.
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


    public String getDebugString() {
        return "id: " + this.getId() + " class: " + this.getClass().getName();
    }


}
