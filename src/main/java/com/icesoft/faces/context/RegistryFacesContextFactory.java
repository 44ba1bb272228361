/*
 * Wraps the configured FacesContextFactory so that every FacesContext it builds is a
 * RegistryFacesContext, a wrapper that also acts as the request's ResourceRegistry.
 * registerResource numbers the resource with ResourceServlet and returns the URI, under the
 * application's context path, where that servlet serves it.
 */
package com.icesoft.faces.context;

import java.net.URI;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.context.FacesContextWrapper;
import javax.faces.lifecycle.Lifecycle;

/**
 * Hands out FacesContexts that are also the ResourceRegistry of their request, registering
 * resources with ResourceServlet.
 */
public class RegistryFacesContextFactory extends FacesContextFactory {

    private final FacesContextFactory wrapped;

    public RegistryFacesContextFactory(FacesContextFactory wrapped) {
        this.wrapped = wrapped;
    }

    public FacesContextFactory getWrapped() {
        return wrapped;
    }

    public FacesContext getFacesContext(Object context, Object request, Object response, Lifecycle lifecycle)
            throws FacesException {
        return new RegistryFacesContext(wrapped.getFacesContext(context, request, response, lifecycle));
    }

    static class RegistryFacesContext extends FacesContextWrapper implements ResourceRegistry {

        private final FacesContext wrapped;

        RegistryFacesContext(FacesContext wrapped) {
            this.wrapped = wrapped;
            // Makes the wrapper the current instance, so FacesContext.getCurrentInstance returns
            // it and ResourceRegistryLocator can cast it to ResourceRegistry.
            setCurrentInstance(this);
        }

        public FacesContext getWrapped() {
            return wrapped;
        }

        public URI registerResource(Resource resource) {
            // Example: context path /app and a resource numbered 0 give /app/registered/0.
            return URI.create(getExternalContext().getRequestContextPath() + ResourceServlet.PATH
                    + ResourceServlet.register(resource));
        }
    }
}
