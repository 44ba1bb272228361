/*
 * Creates a com.icesoft.faces.GControl component from a JSP tag and copies its name and position
 * attributes onto it. The container first calls the setters with the raw attribute text. During
 * doStartTag the superclass creates or finds the component, and when it creates one it calls
 * setProperties. release empties both fields so a reused handler starts clean.
 */
package com.icesoft.faces.component.gmap;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class GControlTag extends UIComponentTag {

    private String name = null;
    private String position = null;

    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    private static Class[] actionArgs = new Class[0];
    /**
     * Static fields initialise in textual order and the cache fields above have no initialiser, so
     * each ternary finds null, calls classForName once while the class loads and keeps the result;
     * a class that cannot be found makes loading this tag class fail.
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
        return "com.icesoft.faces.GControl";
    }

    public String getRendererType() {
        // A null renderer type tells JSF that the component renders itself.
        return null;
    }

    public void release() {
        super.release();
        name = null;
        position = null;
    }

    protected void setProperties(UIComponent component) {

    try {
        super.setProperties(component);

        if (name != null) {
            // Text such as #{bean.name} becomes a ValueBinding that is evaluated later; other text
            // is stored as a plain string, and a null field sets nothing.
            if (isValueReference(name)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(name);
                component.setValueBinding("name", vb);
            } else {
                component.getAttributes().put("name", name);
            }
        }

        if (position != null) {
            if (isValueReference(position)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(position);
                component.setValueBinding("position", vb);
            } else {
                component.getAttributes().put("position", position);
            }
        }
    } catch (Exception e) {
        // Any failure is printed and rethrown unchecked, and doStartTag then wraps it in a
        // JspException.
        e.printStackTrace();
        throw new RuntimeException(e);
    }
}

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

	public int doStartTag() throws JspException {
		int rc = 0;
		try {
			// A JspException passes through unchanged; any other throwable, errors included, is
			// wrapped in one.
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
                // initCause returns a plain Throwable, so the outer catch hands it to rethrow and
                // this method needs no throws clause.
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
        // Erasure turns the cast to T into a no-op, so t is thrown as it is even when checked; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
