package orc;

import com.sun.rave.web.ui.appbase.AbstractApplicationBean;

import javax.faces.FacesException;

/**
 * <p>Application scope data bean for your application.  Create properties
 *  here to represent cached data that should be made available across
 *  users and sessions.</p>
 */
public class ApplicationBean1 extends AbstractApplicationBean {

    // <editor-fold defaultstate="collapsed" desc="Managed Component Definition">
    /**
     * <p>Automatically managed component initialization.  <strong>WARNING:</strong>
     * This method is automatically generated, so any user-specified code inserted
     * here is subject to being replaced. *</p>
     */
    private void _init() throws Exception {
    }
    // </editor-fold>

    /**
     * <p>This method is called when this bean is initially added to
     * application scope.  Typically, this occurs as a result of evaluating
     * a value binding or method binding expression, which utilizes the
     * managed bean facility to instantiate this bean and store it into
     * application scope.</p>
     */
    @Override
    public void init() {
        // Perform initializations inherited from our superclass
        super.init();
        
        // <editor-fold defaultstate="collapsed" desc="Managed Component Initialization">
        // Initialize automatically managed components
        // *Note* - this logic should NOT be modified
        try {
            // _init is empty, so this call cannot fail at present; the catch only matters once
            // code is added there.
            _init();
        } catch (Exception e) {
            // The failure is logged before rethrowing, so the cause is recorded even if the caller
            // discards the exception.
            log("ApplicationBean1 Initialization Failure", e);
            // A FacesException is rethrown as is so it is not wrapped twice; any other exception
            // is wrapped in a new FacesException, so init only ever fails with a FacesException.
            throw e instanceof FacesException ? (FacesException) e: new FacesException(e);
        }
        // </editor-fold>
        
    }

    /**
     * <p>This method is called when this bean is removed from
     * application scope.  Typically, this occurs as a result of
     * the application being shut down by its owning container.</p>
     */
    public void destroy() {
        
    }
    
   /**
     * Get the default CharacterEncoding as provided by AbstractApplicationBean.
     *
     * @return the LocaleCharacterEncoding for this language.
     */
    @Override
    public String getLocaleCharacterEncoding() {
        // <editor-fold defaultstate="collapsed" desc="Use default AbstractApplicationBean.getLocaleCharacterEncoding()">
        return super.getLocaleCharacterEncoding();
        // </editor-fold>        
    }
}
