package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the application in-process as mvn jetty:run does (same Jetty, JSP on), then requests the
 * index page and every page it links.
 */
public class PagesCrawlTest {

    /** Text that the JSF implementation writes into a page that went wrong. */
    private static final String[] JSF_ERRORS = {"An Error Occurred", "Exception",
            "This page calls for XML namespace", "needs to have a UIForm", "Error Parsing",
            "javax_faces_developmentstage_messages"};

    private static Server server;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setExtraClasspath("target/classes");
        webapp.setParentLoaderPriority(true);
        webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/javax\\.faces-[^/]*\\.jar$|.*/apache-jsp-[^/]*\\.jar$|.*/taglibs-standard-impl-[^/]*\\.jar$");
        Configuration.ClassList.setServerDefault(server).addBefore(
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                AnnotationConfiguration.class.getName());
        server.setHandler(webapp);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    static String fetch(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String text = body.toString(StandardCharsets.UTF_8.name());
        assertEquals(200, status, path + " answered " + status + ": " + text);
        for (String error : JSF_ERRORS) {
            assertFalse(text.contains(error), path + " shows a JSF error: " + text);
        }
        return text;
    }

    @Test
    void indexAndEveryLinkedPageRender() throws Exception {
        String index = fetch("/");
        assertTrue(index.contains("001 webapplication") && index.contains("038 beans"), index);
        List<String> links = new ArrayList<String>();
        Matcher m = Pattern.compile("href=\"/?([^\"#:;?]+)").matcher(index);
        while (m.find()) {
            links.add("/" + m.group(1));
        }
        for (String link : links) {
            fetch(link);
        }
    }
}
