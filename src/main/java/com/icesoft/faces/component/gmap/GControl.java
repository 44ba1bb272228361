package com.icesoft.faces.component.gmap;

import java.io.IOException;

import javax.faces.context.FacesContext;

/**
 * Map control of the GControl tag; it has no renderer and renders itself as GMapRenderer does.
 */
public class GControl extends GMapComponent {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.GControl";

    public String[] getAttributeNames() {
        return new String[] {"name", "position"};
    }

    public void encodeBegin(FacesContext context) throws IOException {
        GMapRenderer.writeStart(context, this);
    }

    public void encodeEnd(FacesContext context) throws IOException {
        context.getResponseWriter().endElement("div");
    }
}
