package webapplication;

import com.pelnotra.winery.business.winesearch.facade.WineSearch;
import com.pelnotra.winery.presentation.table.WineDataModel;
import com.sun.rave.web.ui.appbase.AbstractPageBean;

import javax.ejb.EJB;
import javax.faces.FacesException;
import javax.faces.event.ValueChangeEvent;

/**
 * <p>Page bean for the wine search page.  It holds the table model
 * and handles the search field's value changes.</p>
 */
public class Search extends AbstractPageBean {

    /**
     * The container injects this field, so it is not set during field initialization or the
     * constructor. Only init can build a model with it.
     */
    @EJB
    private WineSearch search;
    
    private int __placeholder;
    
    /**
     * <p>Automatically managed component initialization.</p>
     */
    private void _init() throws Exception {
    }
    /**
     * Placeholder model with no search. It shows two title rows until init replaces it, and
     * calling refreshTable on it would fail.
     */
    private WineDataModel wineModel = new WineDataModel();

    public WineDataModel getWineModel() {
        return wineModel;
    }

    public void setWineModel(WineDataModel dtdm) {
        this.wineModel = dtdm;
    }

    public Search() {
    }
    
    /**
     * <p>Initializes the page and replaces the placeholder table model
     * with one backed by the wine search facade.</p>
     */
    public void init() {
        // Perform initializations inherited from our superclass
        super.init();
        // Initialize automatically managed components
        try {
            _init();
        } catch (Exception e) {
            log("Page1 Initialization Failure", e);
            throw e instanceof FacesException ? (FacesException) e: new FacesException(e);
        }

        // Runs only if _init succeeded. The new model starts with no rows and no wine name.
        wineModel  = new WineDataModel(search);
    }
    
    /**
     * <p>Lifecycle callback; does nothing.</p>
     */
    public void preprocess() {
    }
    
    /**
     * <p>Callback method that is called just before rendering takes place.
     * This method will <strong>only</strong> be called for the page that
     * will actually be rendered (and not, for example, on a page that
     * handled a postback and then navigated to a different page).  Customize
     * this method to allocate resources that will be required for rendering
     * this page.</p>
     */
    public void prerender() {
    }
    /**
     * <p>Callback method that is called after rendering is completed for
     * this request, if <code>init()</code> was called (regardless of whether
     * or not this was the page that was actually rendered).  Customize this
     * method to release resources acquired in the <code>init()</code>,
     * <code>preprocess()</code>, or <code>prerender()</code> methods (or
     * acquired during execution of an event handler).</p>
     */
    public void destroy() {
    }


    /**
     * Reloads using the name the model already holds. The event's new value is not read here, and
     * setWineName already refreshes on its own.
     */
    public void txtSearchByName_processValueChange(ValueChangeEvent vce) {
        wineModel.refreshTable();
    }
}
