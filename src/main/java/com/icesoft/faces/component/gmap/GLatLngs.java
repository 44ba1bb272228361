package com.icesoft.faces.component.gmap;

/**
 * Map component of the GLatLngs tag, rendered by renderer type com.icesoft.faces.GLatLngsRenderer.
 */
public class GLatLngs extends GMapComponent {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.GLatLngs";

    public GLatLngs() {
        setRendererType("com.icesoft.faces.GLatLngsRenderer");
    }

    public String[] getAttributeNames() {
        return new String[] {"value"};
    }
}
