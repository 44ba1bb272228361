package com.icesoft.faces.facelets.component.util;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

/**
 * Helpers for the current request: its parameters, its managed beans, and clearing inputs.
 */
public class Util {

    /**
     * @return the current request's parameter of that name, or null.
     */
    public static String getRequestParameter(String name) {
        return FacesContext.getCurrentInstance().getExternalContext()
                .getRequestParameterMap().get(name);
    }

    /**
     * @return the managed bean of that name as EL resolves it, created if need be.
     */
    public static Object getManagedBean(String name) {
        FacesContext context = FacesContext.getCurrentInstance();
        return context.getApplication().getELResolver()
                .getValue(context.getELContext(), null, name);
    }

    /**
     * Clears the submitted and local values of every input at or below the component.
     */
    public static void clearAllUIInputs(UIComponent component) {
        if (component instanceof UIInput) {
            ((UIInput) component).resetValue();
        }
        Iterator kids = component.getFacetsAndChildren();
        while (kids.hasNext()) {
            clearAllUIInputs((UIComponent) kids.next());
        }
    }
}
