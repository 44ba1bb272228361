/*
 * Serves a string as UTF-8 plain text, and open builds a new stream on each call, so the same
 * resource can be served any number of times. equals and hashCode go by content, so
 * ResourceServlet gives equal strings one number.
 */
package com.icesoft.faces.context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A string served as UTF-8 text. Two with the same content are equal.
 */
public class StringResource implements Resource {

    private final String content;

    public StringResource(String content) {
        this.content = content;
    }

    public InputStream open() {
        return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }

    public void withOptions(Options options) {
        options.setMimeType("text/plain; charset=UTF-8");
    }

    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((StringResource) other).content.equals(content);
    }

    public int hashCode() {
        return content.hashCode();
    }
}
