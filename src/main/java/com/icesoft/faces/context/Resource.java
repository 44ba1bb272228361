package com.icesoft.faces.context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Content that the application serves at the URL a ResourceRegistry gives for it.
 */
public interface Resource {

    /** @return a new stream over the content. */
    InputStream open() throws IOException;

    /** Sets the options, such as the MIME type, that the content is served with. */
    void withOptions(Options options) throws IOException;

    /**
     * How the content is served.
     */
    interface Options {

        void setMimeType(String mimeType);
    }
}
