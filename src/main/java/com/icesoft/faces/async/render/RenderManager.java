package com.icesoft.faces.async.render;

import com.icesoft.faces.webapp.xmlhttp.RenderingException;

import java.io.Serializable;

/**
 * Application-scoped managed bean renderManager: updates the pages of a Renderable on request,
 * from any thread.
 */
public class RenderManager implements Serializable {

    public void requestRender(Renderable renderable) {
        try {
            renderable.getState().render();
        } catch (RenderingException e) {
            renderable.renderingException(e);
        }
    }
}
