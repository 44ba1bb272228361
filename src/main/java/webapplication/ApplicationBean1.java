/*
 * Application-scope backing bean whose init runs the superclass setup and then the empty _init;
 * destroy does nothing.
 */
package webapplication;

import com.sun.rave.web.ui.appbase.AbstractApplicationBean;

import javax.faces.FacesException;

public class ApplicationBean1 extends AbstractApplicationBean {

    public ApplicationBean1() {
    }    private int __placeholder;
    
    private void _init() throws Exception {
    }
    
    public void init() {
        super.init();
        try {
            _init();
        } catch (Exception e) {
            log("ApplicationBean1 Initialization Failure", e);
            // A FacesException is rethrown unchanged and any other exception is wrapped, so
            // callers see one exception type.
            throw e instanceof FacesException ? (FacesException) e: new FacesException(e);
        }
    }
    
    public void destroy() {
    }
    
    public String getLocaleCharacterEncoding() {
        return super.getLocaleCharacterEncoding();
    }
}
