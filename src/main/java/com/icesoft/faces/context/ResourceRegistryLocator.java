package com.icesoft.faces.context;

import javax.faces.context.FacesContext;

/**
 * Finds the ResourceRegistry of a request: the FacesContext itself (see
 * RegistryFacesContextFactory).
 */
public class ResourceRegistryLocator {

    public static ResourceRegistry locate(FacesContext context) {
        return (ResourceRegistry) context;
    }
}
