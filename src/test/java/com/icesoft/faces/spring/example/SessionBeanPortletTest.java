/*
 * Runs the stub portlet container's main method, which sends a render request through the Spring
 * portlet, and checks the resolved view and the greeting it prints. System.out is swapped for a
 * UTF-8 buffer. It is restored in a finally block even if main throws.
 */
package com.icesoft.faces.spring.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import stubs.portlet.PortletContainer;

/** A render request through the portlet that portlet.xml names, Spring's DispatcherPortlet. */
public class SessionBeanPortletTest {

    @Test
    void renderRequestResolvesTheMainJspWithTheGreeting() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            PortletContainer.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Carriage returns are dropped so the expected line breaks match on any platform.
        String text = printed.toString("UTF-8").replace("\r", "");
        assertTrue(text.contains("view: /WEB-INF/jsp/main.jsp\ngreeting: Hello! This Spring bean is presented by ZenlaZo.\n"), text);
    }
}
