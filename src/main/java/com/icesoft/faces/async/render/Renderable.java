package com.icesoft.faces.async.render;

import com.icesoft.faces.webapp.xmlhttp.PersistentFacesState;
import com.icesoft.faces.webapp.xmlhttp.RenderingException;

/**
 * Something whose pages a RenderManager updates.
 */
public interface Renderable {

    PersistentFacesState getState();

    /** Told when a render request for it failed. */
    void renderingException(RenderingException renderingException);
}
