/*
 * Creates a com.icesoft.faces.GDirection component, drawn by com.icesoft.faces.GDirectionRenderer,
 * from a JSP tag with from, to, locale, locateAddress and textualDivId attributes. The setters
 * store the raw attribute text. While doStartTag runs, the superclass creates or finds the
 * component, and for a new one it calls setProperties. setProperties binds each attribute that was
 * set as an expression or copies it as a literal. release nulls all five fields so a reused
 * handler carries nothing over.
 */
package com.icesoft.faces.component.gmap;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class GDirectionTag extends UIComponentTag {

    private String from = null;
    private String locale = null;
    private String locateAddress = null;
    private String textualDivId = null;
    private String to = null;

    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    private static Class[] actionArgs = new Class[0];
    /**
     * The cache fields are still null at class initialisation, so each ternary loads its class
     * once through classForName; if a class is missing, this tag class fails to load.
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
        return "com.icesoft.faces.GDirection";
    }

    public String getRendererType() {
        return "com.icesoft.faces.GDirectionRenderer";
    }

    public void release() {
        super.release();
        from = null;
        locale = null;
        locateAddress = null;
        textualDivId = null;
        to = null;
    }

    protected void setProperties(UIComponent component) {

    try {
        super.setProperties(component);

        // Fields left null are skipped. For each field that was set, text like #{route.from}
        // becomes a ValueBinding under the same attribute name, and any other text is stored
        // unchanged.
        if (from != null) {
            if (isValueReference(from)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(from);
                component.setValueBinding("from", vb);
            } else {
                component.getAttributes().put("from", from);
            }
        }

        if (locale != null) {
            if (isValueReference(locale)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(locale);
                component.setValueBinding("locale", vb);
            } else {
                component.getAttributes().put("locale", locale);
            }
        }

        if (locateAddress != null) {
            if (isValueReference(locateAddress)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(locateAddress);
                component.setValueBinding("locateAddress", vb);
            } else {
                // Unlike the other attributes, a literal locateAddress is stored as a Boolean:
                // "true" in any letter case gives TRUE and anything else, for example "yes", gives
                // FALSE.
                component.getAttributes().put("locateAddress", Boolean.valueOf(locateAddress));
            }
        }

        if (textualDivId != null) {
            if (isValueReference(textualDivId)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(textualDivId);
                component.setValueBinding("textualDivId", vb);
            } else {
                component.getAttributes().put("textualDivId", textualDivId);
            }
        }

        if (to != null) {
            if (isValueReference(to)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(to);
                component.setValueBinding("to", vb);
            } else {
                component.getAttributes().put("to", to);
            }
        }
    } catch (Exception e) {
        // The exception is printed and rethrown unchecked; the doStartTag wrapper turns it into a
        // JspException.
        e.printStackTrace();
        throw new RuntimeException(e);
    }
}

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public void setTextualDivId(String textualDivId) {
        this.textualDivId = textualDivId;
    }

    public void setTo(String to) {
        this.to = to;
    }

	public int doStartTag() throws JspException {
		int rc = 0;
		try {
			// The superclass call is where setProperties runs for a new component, so its
			// RuntimeException arrives here and is wrapped below.
			rc = super.doStartTag();
		} catch (JspException e) {
			throw e;
		} catch (Throwable t) {
			throw new JspException(t);
		}
		return rc;
	}

	/**
	 * This uses the same wrapping as doStartTag: a JspException passes through, and any other
	 * throwable, errors included, is wrapped in a new JspException.
	 */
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
                // initCause is declared to return Throwable, so this throw needs the outer catch,
                // which passes it to rethrow unchanged.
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
        // Because of erasure the cast never checks anything, so the original throwable escapes
        // without a throws clause; the return type exists only so callers can write throw.
        throw (T) t;
    }
}
