/*
 * Creates a com.icesoft.faces.GLatLngs component, drawn by com.icesoft.faces.GLatLngsRenderer,
 * from a JSP tag with a single value attribute. setValue stores the raw text; during doStartTag
 * the superclass creates or finds the component and, for a new one, calls setProperties.
 * setProperties binds value as an expression or stores it as text, and release resets the field
 * for the handler's next use.
 */
package com.icesoft.faces.component.gmap;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class GLatLngsTag extends UIComponentTag {

    private String value = null;

    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    private static Class[] actionArgs = new Class[0];
    /**
     * The cache fields start null, so during class initialisation each ternary calls classForName
     * once and keeps the Class; a missing class makes this tag class fail to load.
     */
    private static Class[] actionListenerArgs = { (actionEventClass == null ?
        (actionEventClass = classForName("javax.faces.event.ActionEvent")) :
actionEventClass) };
    private static Class[] validatorArgs = { (facesContextClass == null ?
(facesContextClass = classForName("javax.faces.context.FacesContext")) : facesContextClass), (uiComponentClass == null ?
(uiComponentClass = classForName("javax.faces.component.UIComponent")) : uiComponentClass), (objectClass == null ?
(objectClass = classForName("java.lang.Object")) : objectClass) };
    private static Class[] valueChangeListenerArgs = { (valueChangeEventClass == null ?
(valueChangeEventClass = classForName("javax.faces.event.ValueChangeEvent")) : valueChangeEventClass) };

    public String getComponentType() {
        return "com.icesoft.faces.GLatLngs";
    }

    public String getRendererType() {
        return "com.icesoft.faces.GLatLngsRenderer";
    }

    public void release() {
        super.release();
        value = null;
    }

    protected void setProperties(UIComponent component) {

    try {
        super.setProperties(component);

        if (value != null) {
            // An expression such as #{bean.points} becomes a ValueBinding registered under
            // "value"; any other text goes into the attribute map as a string, and null sets
            // nothing.
            if (isValueReference(value)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(value);
                component.setValueBinding("value", vb);
            } else {
                component.getAttributes().put("value", value);
            }
        }
    } catch (Exception e) {
        // The failure is printed and rethrown unchecked, and doStartTag wraps it in a
        // JspException.
        e.printStackTrace();
        throw new RuntimeException(e);
    }
}

    public void setValue(String value) {
        this.value = value;
    }

	public int doStartTag() throws JspException {
		int rc = 0;
		try {
			// Creating the component here is what calls setProperties, so its RuntimeException is
			// caught below and wrapped; a JspException passes through unchanged.
			rc = super.doStartTag();
		} catch (JspException e) {
			throw e;
		} catch (Throwable t) {
			throw new JspException(t);
		}
		return rc;
	}

	public int doEndTag() throws JspException {
		int rc = 0;
		try {
			rc = super.doEndTag();
		} catch (JspException e) {
			throw e;
		} catch (Throwable t) {
			throw new JspException(t);
		}
		return rc;
	}

    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // initCause returns Throwable, so the outer catch forwards it through rethrow
                // instead of needing a throws clause.
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /*
     * Poor man's approximation of sneaky throw
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The erased cast lets the throwable escape unchanged; the RuntimeException return type
        // only serves throw rethrow(t) at call sites.
        throw (T) t;
    }
}
