/*
 * Renders an OutputResource as an anchor inside a container div. The resource is registered to get
 * the URL used as href, the component value becomes the link text, and the div is streamed out.
 * The div's id is the client id plus a suffix so that it differs from the anchor's.
 */
package com.icesoft.faces.component.outputResource;

import com.icesoft.faces.context.DOMContext;
import com.icesoft.faces.context.ResourceRegistry;
import com.icesoft.faces.renderkit.dom_html_basic.DomBasicInputRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

public class OutputResourceRenderer extends DomBasicInputRenderer {
    /**
     * For client id form:res the container div gets id form:res_cont.
     */
    protected static final String CONTAINER_DIV_SUFFIX = "_cont";

    public void encodeBegin(FacesContext facesContext, UIComponent uiComponent) throws IOException {
        String uIComponentId = uiComponent.getClientId(facesContext);
        OutputResource outputResource = (OutputResource)uiComponent;
        DOMContext domContext = DOMContext.attachDOMContext(facesContext, uiComponent);
        
        /**
         * Get the root element ... 
         */
        if(!domContext.isInitialized()) {
            // Only the first render creates the div; later renders reuse the existing root.
            domContext.createRootElement("div");
        }
        Element parentElement = (Element)domContext.getRootNode();
        /**
         * Add a container div for this resource
         */
        parentElement.setAttribute("id",uiComponent.getClientId(facesContext)+CONTAINER_DIV_SUFFIX);
        domContext.setCursorParent(parentElement);
        /**
         * Render the resource as a link
         */
        Element aElement = domContext.createElement("a");
        aElement.setAttribute("id",uIComponentId);
        // Casts the current FacesContext to ResourceRegistry, so any other context type fails with
        // ClassCastException.
        aElement.setAttribute("href",((ResourceRegistry)FacesContext.getCurrentInstance()).
                              registerResource(outputResource.getResource()).getPath());

        aElement.appendChild(domContext.createTextNode((String)outputResource.getValue()));
        parentElement.appendChild(aElement);
        domContext.stepOver();
        domContext.streamWrite(facesContext, uiComponent);
    }
}
