/*
 * Stand-in for the page-bean base library (package com.sun.rave.web.ui.appbase), which Maven
 * Central does not serve: what the beans of 001 and 002 call, and no more.
 */
package com.sun.rave.web.ui.appbase;

import java.io.Serializable;

import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionEvent;

/**
 * Base of a session-scoped bean: told when its session is passivated and activated.
 */
public abstract class AbstractSessionBean extends FacesBean
        implements HttpSessionActivationListener, Serializable {

    /** Called before the session is passivated. */
    public void passivate() {
    }

    /** Called after the session is activated. */
    public void activate() {
    }

    public void sessionWillPassivate(HttpSessionEvent event) {
        passivate();
    }

    public void sessionDidActivate(HttpSessionEvent event) {
        activate();
    }
}
