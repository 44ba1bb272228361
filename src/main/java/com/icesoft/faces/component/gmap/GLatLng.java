package com.icesoft.faces.component.gmap;

/**
 * Map component of the GLatLng tag, rendered by renderer type com.icesoft.faces.GLatLngRenderer.
 */
public class GLatLng extends GMapComponent {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.GLatLng";

    public GLatLng() {
        setRendererType("com.icesoft.faces.GLatLngRenderer");
    }

    public String[] getAttributeNames() {
        return new String[] {"latitude", "longitude"};
    }
}
