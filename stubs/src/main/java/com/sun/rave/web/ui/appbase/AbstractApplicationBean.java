/*
 * Stand-in for the page-bean base library (package com.sun.rave.web.ui.appbase), which Maven
 * Central does not serve: what the beans of 001 and 002 call, and no more.
 */
package com.sun.rave.web.ui.appbase;

import javax.faces.context.FacesContext;

/**
 * Base of an application-scoped bean.
 */
public abstract class AbstractApplicationBean extends FacesBean {

    /**
     * @return the character encoding of the current request, UTF-8 when none is known.
     */
    public String getLocaleCharacterEncoding() {
        FacesContext context = FacesContext.getCurrentInstance();
        String encoding = context == null ? null
                : context.getExternalContext().getRequestCharacterEncoding();
        return encoding != null ? encoding : "UTF-8";
    }
}
