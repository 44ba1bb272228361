package com.icesoft.faces.context;

import java.net.URI;

/**
 * Gives resources the URLs the application serves them at.
 */
public interface ResourceRegistry {

    /** @return the URI whose path the browser requests to get the resource. */
    URI registerResource(Resource resource);
}
