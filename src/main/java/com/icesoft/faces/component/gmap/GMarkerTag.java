/*
 * Creates a com.icesoft.faces.GMarker component, drawn by com.icesoft.faces.GMarkerRenderer, from
 * a JSP tag with draggable, latitude and longitude attributes. The setters store raw text; during
 * doStartTag the superclass creates or finds the component and, for a new one, calls
 * setProperties. setProperties binds each set attribute as an expression or copies it as a
 * literal. release clears all three fields so a reused handler starts empty.
 */
package com.icesoft.faces.component.gmap;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class GMarkerTag extends UIComponentTag {

    private String draggable = null;
    private String latitude = null;
    private String longitude = null;

    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    private static Class[] actionArgs = new Class[0];
    /**
     * The cache fields have no initialiser and are null while the class loads, so each ternary
     * calls classForName once; a missing class makes this tag class fail to load.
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
        return "com.icesoft.faces.GMarker";
    }

    public String getRendererType() {
        return "com.icesoft.faces.GMarkerRenderer";
    }

    public void release() {
        super.release();
        draggable = null;
        latitude = null;
        longitude = null;
    }

    protected void setProperties(UIComponent component) {

    try {
        super.setProperties(component);

        if (draggable != null) {
            // Text such as #{marker.movable} becomes a ValueBinding evaluated later, and a null
            // field sets nothing.
            if (isValueReference(draggable)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(draggable);
                component.setValueBinding("draggable", vb);
            } else {
                // A literal draggable is stored as a Boolean: "true" or "TRUE" gives TRUE, while
                // any other text, for example "1", gives FALSE.
                component.getAttributes().put("draggable", Boolean.valueOf(draggable));
            }
        }

        if (latitude != null) {
            if (isValueReference(latitude)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(latitude);
                component.setValueBinding("latitude", vb);
            } else {
                // Coordinates are stored as the strings given, for example "-33.9", with no
                // parsing here.
                component.getAttributes().put("latitude", latitude);
            }
        }

        if (longitude != null) {
            if (isValueReference(longitude)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(longitude);
                component.setValueBinding("longitude", vb);
            } else {
                component.getAttributes().put("longitude", longitude);
            }
        }
    } catch (Exception e) {
        // The failure is printed and rethrown unchecked, and the doStartTag wrapper turns it into
        // a JspException.
        e.printStackTrace();
        throw new RuntimeException(e);
    }
}

    public void setDraggable(String draggable) {
        this.draggable = draggable;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

	public int doStartTag() throws JspException {
		int rc = 0;
		try {
			rc = super.doStartTag();
		} catch (JspException e) {
			throw e;
		} catch (Throwable t) {
			throw new JspException(t);
		}
		return rc;
	}

	/**
	 * A JspException passes through unchanged; any other throwable from the superclass, errors
	 * included, is wrapped in a JspException.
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
                // initCause is typed as returning Throwable, so the outer catch sends it through
                // rethrow and no throws clause is needed.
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
        // Erasure makes this cast unchecked, so t leaves as its own type; the declared return type
        // only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
