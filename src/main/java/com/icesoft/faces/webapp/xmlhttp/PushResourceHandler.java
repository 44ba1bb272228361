package com.icesoft.faces.webapp.xmlhttp;

import javax.faces.application.Resource;
import javax.faces.application.ResourceHandler;
import javax.faces.application.ResourceHandlerWrapper;
import javax.faces.application.ResourceWrapper;
import javax.faces.context.FacesContext;

/**
 * Writes the session's update count into the address of the script push.js as the page is
 * rendered, so that a render requested before the script first asks still reaches the page.
 * Registered in faces-config.
 */
public class PushResourceHandler extends ResourceHandlerWrapper {

    private final ResourceHandler wrapped;

    public PushResourceHandler(ResourceHandler wrapped) {
        this.wrapped = wrapped;
    }

    public ResourceHandler getWrapped() {
        return wrapped;
    }

    public Resource createResource(String resourceName, String libraryName) {
        final Resource resource = super.createResource(resourceName, libraryName);
        if (resource == null || !"push.js".equals(resourceName) || !"parts".equals(libraryName)) {
            return resource;
        }
        return new ResourceWrapper() {
            public Resource getWrapped() {
                return resource;
            }

            public String getRequestPath() {
                String sessionId = FacesContext.getCurrentInstance().getExternalContext().getSessionId(true);
                return super.getRequestPath() + "&seen=" + PersistentFacesState.count(sessionId);
            }
        };
    }
}
