package app;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The application started in-process as mvn jetty:run starts it (same Jetty, JSP on), once for
 * all tests of the run, with the test pages of src/test/webapp beside its own.
 */
public final class WebApp {

    private static String base;

    private static WebAppContext webapp;

    private WebApp() {
    }

    /** @return the base URL of the running application, starting it on first use. */
    public static synchronized String base() throws Exception {
        if (base == null) {
            Server server = new Server(0);
            webapp = new WebAppContext();
            webapp.setContextPath("/");
            // Test pages under src/test/webapp/test beside the application's own.
            webapp.setBaseResource(new ResourceCollection(new String[] {"src/main/webapp", "src/test/webapp"}));
            webapp.setExtraClasspath("target/classes;target/test-classes");
            webapp.setParentLoaderPriority(true);
            webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                    ".*/javax\\.faces-[^/]*\\.jar$|.*/apache-jsp-[^/]*\\.jar$|.*/taglibs-standard-impl-[^/]*\\.jar$");
            Configuration.ClassList.setServerDefault(server).addBefore(
                    "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                    AnnotationConfiguration.class.getName());
            server.setHandler(webapp);
            server.setStopAtShutdown(true);
            server.start();
            base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        }
        return base;
    }

    /** @return the session of that browser, as the application holds it. */
    public static HttpSession session(Browser browser) {
        SessionHandler handler = webapp.getSessionHandler();
        return handler.getSession(handler.getSessionIdManager().getId(browser.cookie.split("=")[1]));
    }

    /** Deletes what a test wrote: the files, or folders with all they hold, at these paths. */
    public static void delete(String... paths) throws IOException {
        for (String path : paths) {
            if (new File(path).exists()) {
                try (Stream<Path> files = Files.walk(Paths.get(path))) {
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
        }
    }
}
