package com.icesoft.faces.webapp.xmlhttp;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers the page script push.js with its session's update count: at once when it differs from
 * the count the page has seen, else when it changes or after 20 seconds. Mapped in web.xml.
 */
public class PushServlet extends HttpServlet {

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        long seen = Long.parseLong(request.getParameter("seen"));
        long count;
        try {
            count = PersistentFacesState.awaitUpdate(request.getSession(true).getId(), seen, 20000);
        } catch (InterruptedException e) {
            count = seen;
        }
        response.setContentType("text/plain");
        response.setHeader("Cache-Control", "no-store");
        response.getWriter().print(count);
    }
}
