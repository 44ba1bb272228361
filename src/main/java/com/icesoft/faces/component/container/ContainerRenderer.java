/*
 * Writes a div start tag carrying the component's client id in encodeBegin and closes it in
 * encodeEnd. The children's output falls between the two calls, so each encodeBegin must be paired
 * with an encodeEnd.
 */
package com.icesoft.faces.component.container;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Renderer type com.icesoft.faces.ContainerRenderer: a div with the container's client id around
 * its children.
 */
public class ContainerRenderer extends Renderer {

    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", component);
        // The third argument names the component property the value came from.
        writer.writeAttribute("id", component.getClientId(context), "id");
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        context.getResponseWriter().endElement("div");
    }
}
