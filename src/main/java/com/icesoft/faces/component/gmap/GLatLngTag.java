/*
 * Creates a com.icesoft.faces.GLatLng component, drawn by com.icesoft.faces.GLatLngRenderer, from
 * a JSP tag with latitude and longitude attributes. The container calls the setters with raw text,
 * then doStartTag, in which the superclass creates or finds the component and calls setProperties
 * for a new one. Each coordinate is bound as an expression or stored as text, and release clears
 * both fields so a reused handler starts empty.
 */
package com.icesoft.faces.component.gmap;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class GLatLngTag extends UIComponentTag {

    private String latitude = null;
    private String longitude = null;

    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    private static Class[] actionArgs = new Class[0];
    /**
     * Each cache field is still null while the class initialises, so classForName runs once per
     * class name and a missing class stops this tag class from loading.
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
        return "com.icesoft.faces.GLatLng";
    }

    public String getRendererType() {
        return "com.icesoft.faces.GLatLngRenderer";
    }

    public void release() {
        super.release();
        latitude = null;
        longitude = null;
    }

    protected void setProperties(UIComponent component) {

    try {
        super.setProperties(component);

        if (latitude != null) {
            // An expression such as #{place.lat} becomes a ValueBinding evaluated later; a null
            // field sets nothing.
            if (isValueReference(latitude)) {
                ValueBinding vb = getFacesContext().getApplication().createValueBinding(latitude);
                component.setValueBinding("latitude", vb);
            } else {
                // A literal coordinate is stored as the string given, for example "45.5", with no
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
        // The failure is printed, then rethrown unchecked for doStartTag to wrap.
        e.printStackTrace();
        throw new RuntimeException(e);
    }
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
			// A JspException from the superclass is rethrown as it is; any other throwable, errors
			// included, becomes a JspException.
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
                // The outer catch turns this Throwable-typed throw into a rethrow, so the method
                // declares no checked exception.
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
        // The cast to T is erased, so the throwable leaves unchanged even if checked; callers
        // write throw rethrow(t) so the compiler sees the method end.
        throw (T) t;
    }
}
