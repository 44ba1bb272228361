/*
 * Renders an HtmlBody component as an HTML body element. encodeBegin opens the element with id and
 * style attributes, the children are encoded in between, and encodeEnd closes the element.
 */
package com.icesoft.faces.component.ext.renderkit.dt.renderer;

import com.icesoft.faces.component.ext.HtmlBody;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

public class BodyRenderer extends Renderer {

    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        // Components of other types get no opening tag here; only an HtmlBody has its id and style
        // read.
        if (component instanceof HtmlBody) {
            HtmlBody body = (HtmlBody)component; 
            ResponseWriter writer = context.getResponseWriter();
            writer.startElement("body", body);
            writer.writeAttribute("id", body.getId(), body.getId());
            writer.writeAttribute("style", body.getStyle(), body.getStyle());
        }
    }

    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.endElement("body");
    }

    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#getRendersChildren()
     */
    public boolean getRendersChildren() {
        // Returning true tells the framework to let this renderer's encodeChildren handle the
        // children instead of encoding each child itself.
        return true;
    }
}
