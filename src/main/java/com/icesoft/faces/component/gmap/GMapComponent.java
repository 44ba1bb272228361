package com.icesoft.faces.component.gmap;

import javax.faces.component.UIComponentBase;

/**
 * Base of the map components: each holds the attributes its tag sets, named by
 * getAttributeNames.
 */
public abstract class GMapComponent extends UIComponentBase {

    public String getFamily() {
        return "com.icesoft.faces.GMap";
    }

    /** @return the names of the attributes the component's tag sets. */
    public abstract String[] getAttributeNames();
}
