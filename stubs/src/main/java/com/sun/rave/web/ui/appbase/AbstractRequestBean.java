/*
 * Stand-in for the page-bean base library (package com.sun.rave.web.ui.appbase), which Maven
 * Central does not serve: what the beans of 001 and 002 call, and no more.
 */
package com.sun.rave.web.ui.appbase;

/**
 * Base of a request-scoped bean.
 */
public abstract class AbstractRequestBean extends FacesBean {
}
