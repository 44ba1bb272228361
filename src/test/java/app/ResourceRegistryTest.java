/*
 * Checks that resources registered while a page renders are served at the URLs the page gives
 * them. Each test reads a URL from the page, requests it with the same Browser, and compares the
 * body and b.contentType.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Resources registered while rendering (outputResource, ComponentConfig), served at their URLs. */
public class ResourceRegistryTest {

    @Test
    void outputResourceRendersItsLinkAndTheLinkServesTheString() throws Exception {
        Browser b = new Browser();
        b.get("/036_myPackage/files.xhtml");
        // Row 1's link is file2.txt; its generated href is captured for the follow-up request.
        Matcher link = Pattern.compile("<div id=\"files:list:1:link_cont\"><a href=\"([^\"]+)\" "
                + "id=\"files:list:1:link\">file2.txt</a></div>").matcher(b.page);
        assertTrue(link.find(), b.page);
        assertEquals("Content of the file2.txt", b.get(link.group(1)));
        assertEquals("text/plain;charset=utf-8", b.contentType);
    }

    @Test
    void componentConfigRegistersClasspathFilesAndAutoLoadsTheScriptOnce() throws Exception {
        Browser b = new Browser();
        String page = b.get("/example/component-config.xhtml");
        Matcher script = Pattern.compile("<script type=\"text/javascript\" src=\"([^\"]+)\"></script>").matcher(page);
        assertTrue(script.find(), page);
        // The single head script's src must equal the script URL the page prints.
        assertEquals(b.text("script"), script.group(1));
        // A failed second find shows the script was loaded only once.
        assertTrue(!script.find(), "one head script per entry");
        String[][] expected = {{b.text("script"), "text/javascript", "Loaded by example.js"},
                {b.text("css"), "text/css", ".example-styled"}, {b.text("image"), "image/png", "PNG"}};
        // Each registered file must be served with its content type and contain a known fragment.
        for (String[] resource : expected) {
            b.get(resource[0]);
            assertEquals(resource[1], b.contentType);
            assertTrue(b.page.contains(resource[2]), b.page);
        }
    }
}
