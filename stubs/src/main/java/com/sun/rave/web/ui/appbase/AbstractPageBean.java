/*
 * Stand-in for the page-bean base library (package com.sun.rave.web.ui.appbase), which Maven
 * Central does not serve: what the beans of 001 and 002 call, and no more.
 */
package com.sun.rave.web.ui.appbase;

/**
 * Base of the bean of one page, named as the page's file without its extension. The
 * LifecycleListener calls preprocess on a postback before request values apply, and prerender
 * before the view renders.
 */
public abstract class AbstractPageBean extends FacesBean {

    public void preprocess() {
    }

    public void prerender() {
    }
}
