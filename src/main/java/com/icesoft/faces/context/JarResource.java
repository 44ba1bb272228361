package com.icesoft.faces.context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file on the classpath, by its path there. Two of the same class and path are equal.
 */
public class JarResource implements Resource {

    private final String path;

    public JarResource(String path) {
        this.path = path;
    }

    public InputStream open() throws IOException {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(path + " is not on the classpath");
        }
        return in;
    }

    public void withOptions(Options options) throws IOException {
    }

    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((JarResource) other).path.equals(path);
    }

    public int hashCode() {
        return path.hashCode();
    }
}
