package com.icesoft.faces.webapp.xmlhttp;

/**
 * A render request that could not reach its page.
 */
public class RenderingException extends Exception {

    public RenderingException(String message) {
        super(message);
    }
}
