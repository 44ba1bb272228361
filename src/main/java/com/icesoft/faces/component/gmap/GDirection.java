package com.icesoft.faces.component.gmap;

/**
 * Map component of the GDirection tag, rendered by renderer type com.icesoft.faces.GDirectionRenderer.
 */
public class GDirection extends GMapComponent {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.GDirection";

    public GDirection() {
        setRendererType("com.icesoft.faces.GDirectionRenderer");
    }

    public String[] getAttributeNames() {
        return new String[] {"from", "to", "locale", "locateAddress", "textualDivId"};
    }
}
