/*
 * Session-scope backing bean with the same init pattern: superclass setup, then the empty _init,
 * with failures logged and rethrown as FacesException.
 */
package webapplication;

import com.sun.rave.web.ui.appbase.AbstractSessionBean;

import javax.faces.FacesException;

public class SessionBean1 extends AbstractSessionBean {

    public SessionBean1() {
    }    private int __placeholder;
    
    private void _init() throws Exception {
    }
    
    public void init() {
        super.init();
        try {
            _init();
        } catch (Exception e) {
            log("SessionBean1 Initialization Failure", e);
            throw e instanceof FacesException ? (FacesException) e: new FacesException(e);
        }
    }
    
    /**
     * Empty, so nothing is released or restored when the session is passivated or activated.
     */
    public void passivate() {
    }
    
    public void activate() {
    }
    
    public void destroy() {
    }
    
}
