package webapplication;

import com.sun.rave.web.ui.appbase.AbstractRequestBean;

import javax.faces.FacesException;

/**
 * <p>RequestBean1 is an empty backing bean class used as a placeholder for a
 * pre-defined Request scope.  It can be used to define managed properties
 * for any of the implicit objects available to a JavaServer Faces application.</p>
 */

public class RequestBean1 extends AbstractRequestBean {

    /**
     * <p>Construct a new request data bean instance.</p>
     */
    public RequestBean1() {
    }    private int __placeholder;

    /**
     * <p>Automatically managed component initialization.</p>
     */
    private void _init() throws Exception {
    }

    /**
     * <p>Initialize the request data bean.</p>
     *
     * @throws FacesException if an error occurs during initialization
     */
    public void init() {
        // Perform initializations inherited from our superclass
        super.init();
        // Initialize automatically managed components
        try {
            // Runs after super.init(), so the superclass setup is done first.
            _init();
        } catch (Exception e) {
            log("RequestBean1 Initialization Failure", e);
            // A FacesException passes through unchanged. Other exceptions are wrapped so that init
            // can throw them without declaring them.
            throw e instanceof FacesException ? (FacesException) e: new FacesException(e);
        }
    }

    /**
     * <p>Perform clean up of the request data bean.</p>
     */
    public void destroy() {
    }
}
