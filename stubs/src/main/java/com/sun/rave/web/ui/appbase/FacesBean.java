/*
 * Stand-in for the page-bean base library (package com.sun.rave.web.ui.appbase), which Maven
 * Central does not serve: what the beans of 001 and 002 call, and no more.
 */
package com.sun.rave.web.ui.appbase;

import javax.faces.context.FacesContext;

/**
 * Base of the application, session, request and page beans: init on entering their scope,
 * destroy on leaving it (both called by LifecycleListener), logging and bean look-up.
 */
public abstract class FacesBean {

    /** Called when the bean is stored in its scope. */
    public void init() {
    }

    /** Called when the bean is removed from its scope or the scope ends. */
    public void destroy() {
    }

    /** @return the managed bean of that name, created if need be, as EL resolves it. */
    protected Object getBean(String name) {
        FacesContext context = FacesContext.getCurrentInstance();
        return context.getApplication().getELResolver().getValue(context.getELContext(), null, name);
    }

    protected void log(String message, Throwable cause) {
        FacesContext context = FacesContext.getCurrentInstance();
        if (context != null) {
            context.getExternalContext().log(message, cause);
        } else {
            System.err.println(message);
            cause.printStackTrace();
        }
    }
}
