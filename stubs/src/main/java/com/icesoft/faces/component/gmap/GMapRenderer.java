/*
 * Stand-in for the map service's rendering: the map service is an outside server that this
 * machine cannot reach, so the four map renderer types (com.icesoft.faces.GDirectionRenderer,
 * GLatLngRenderer, GLatLngsRenderer and GMarkerRenderer) write each component as a plain marker
 * element holding its attributes, with its children inside.
 */
package com.icesoft.faces.component.gmap;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

public class GMapRenderer extends Renderer {

    /** Opens the marker element: a div of class gmap-&lt;kind&gt; with data-&lt;name&gt; attributes. */
    static void writeStart(FacesContext context, GMapComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", component);
        writer.writeAttribute("id", component.getClientId(context), null);
        writer.writeAttribute("class", "gmap-" + component.getClass().getSimpleName(), null);
        for (String name : component.getAttributeNames()) {
            Object value = component.getAttributes().get(name);
            if (value != null) {
                writer.writeAttribute("data-" + name, String.valueOf(value), name);
            }
        }
    }

    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        writeStart(context, (GMapComponent) component);
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        context.getResponseWriter().endElement("div");
    }
}
