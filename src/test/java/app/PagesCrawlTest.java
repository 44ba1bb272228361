package app;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Requests the index page and every page it links from the application started as
 * mvn jetty:run starts it.
 */
public class PagesCrawlTest {

    @Test
    void indexAndEveryLinkedPageRender() throws Exception {
        Browser browser = new Browser();
        String index = browser.get("/");
        assertTrue(index.contains("001 webapplication") && index.contains("038 beans"), index);
        Matcher link = Pattern.compile("href=\"/?([^\"#:;?]+)").matcher(index);
        while (link.find()) {
            browser.get("/" + link.group(1));
        }
    }
}
