package com.icesoft.faces.component.gmap;

/**
 * Map component of the GMarker tag, rendered by renderer type com.icesoft.faces.GMarkerRenderer.
 */
public class GMarker extends GMapComponent {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.GMarker";

    public GMarker() {
        setRendererType("com.icesoft.faces.GMarkerRenderer");
    }

    public String[] getAttributeNames() {
        return new String[] {"draggable", "latitude", "longitude"};
    }
}
