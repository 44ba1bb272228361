/*
 * Keeps a process-wide, numbered list of resources and serves them by number over HTTP GET.
 * register, reached through RegistryFacesContext, gives each distinct resource the next index.
 * doGet parses that number from the path info, sets the content type and copies the resource's
 * stream to the response. Both static collections are accessed only under the class lock.
 */
package com.icesoft.faces.context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the registered resources at PATH followed by their number, with the MIME type their
 * options set (application/octet-stream when they set none). Mapped in web.xml.
 */
public class ResourceServlet extends HttpServlet {

    public static final String PATH = "/registered/";

    /**
     * Lookup goes by the resource's equals and hashCode, so resources that are equal by content
     * share one entry.
     */
    private static final Map<Resource, Integer> numbers = new HashMap<Resource, Integer>();

    private static final List<Resource> resources = new ArrayList<Resource>();

    /** @return the number the resource is served under; an equal resource keeps its number. */
    static synchronized int register(Resource resource) {
        // A resource's number is its index in resources, so the third distinct resource gets 2,
        // and an equal one registered later gets that 2 back.
        Integer number = numbers.get(resource);
        if (number == null) {
            number = Integer.valueOf(resources.size());
            resources.add(resource);
            numbers.put(resource, number);
        }
        return number.intValue();
    }

    private static synchronized Resource registered(String number) {
        try {
            return resources.get(Integer.parseInt(number));
        } catch (RuntimeException e) {
            return null;
        }
    }

    protected void doGet(HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // The leading slash of the path info is dropped. With no path info the number is an empty
        // string, which fails to parse and gives 404.
        Resource resource = registered(request.getPathInfo() == null ? "" : request.getPathInfo().substring(1));
        if (resource == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // The default is set first so that withOptions can override it; a null MIME type leaves
        // the default in place.
        response.setContentType("application/octet-stream");
        resource.withOptions(new Resource.Options() {
            public void setMimeType(String mimeType) {
                if (mimeType != null) {
                    response.setContentType(mimeType);
                }
            }
        });
        InputStream in = resource.open();
        try {
            OutputStream out = response.getOutputStream();
            byte[] buffer = new byte[8192];
            // Copies until read returns -1 at the end of the stream; the input is closed in
            // finally even if writing fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
