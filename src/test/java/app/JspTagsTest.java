/*
 * Requests JSP and facelets pages through a Browser and checks their markup and round trips. The
 * first test submits the tag form three times: a valid submit shows the converted values, a
 * refused one shows the validator's message and keeps the previous outputs, and a later valid
 * submit shows the date sent with the refused one. The other tests render a page once and look for
 * exact fragments.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The JSP tags of 010, 011 and 012 and the body and column tags, in running pages. */
public class JspTagsTest {

    @Test
    void inputTagsCarryConverterValidatorListenersAndDateAction() throws Exception {
        Browser b = new Browser();
        b.get("/faces/010_component/tags.jsp");
        // Before any submit the date field is empty.
        assertTrue(b.page.contains("<input type=\"date\" id=\"tags:date\" name=\"tags:date\" value=\"\" tabindex=\"3\" />"), b.page);
        assertTrue(b.page.contains("<textarea id=\"tags:text\" name=\"tags:text\" cols=\"30\" rows=\"3\" style=\"background: #ffe;\">"), b.page);
        b.submit("tags", "tags:text", "hello", "tags:checked", "on", "tags:choice", "green",
                "tags:date", "2026-12-24", "tags:submit", "Submit");
        // The text comes back upper-cased, and the change listener reports the new value after an
        // arrow.
        assertEquals("HELLO", b.text("tags:textOut"));
        assertEquals("-> HELLO", b.text("tags:change"));
        assertEquals("true", b.text("tags:checkedOut"));
        assertEquals("green", b.text("tags:choiceOut"));
        // Midnight on Thu Dec 24 is matched with any zone word, since Date.toString includes the
        // server's time zone.
        assertTrue(b.text("tags:dateOut").matches("Date chosen: Thu Dec 24 00:00:00 \\w+ 2026"), b.text("tags:dateOut"));
        assertTrue(b.page.contains("<span id=\"tags:format\" style=\"font-weight: bold;\">Colour green, checked true.</span>"), b.page);
        assertTrue(b.page.replaceAll("\\s+", " ").contains("Items 1 to 3: <span class=\"item\">one</span> "
                + "<span class=\"item\">two</span> <span class=\"item\">three</span> </p>"), b.page);
        // "bad" fails the validator, so the model is not updated and the date output stays at Dec
        // 24.
        b.submit("tags", "tags:text", "bad", "tags:date", "2026-12-25", "tags:submit", "Submit");
        assertEquals("The text must not contain bad.", b.text("tags:textMessage"));
        assertTrue(b.text("tags:dateOut").startsWith("Date chosen: Thu Dec 24"), b.text("tags:dateOut"));
        b.submit("tags", "tags:text", "hello", "tags:submit", "Submit");
        assertEquals("HELLO", b.text("tags:textOut"));
        // This submit sends no date, yet Dec 25 appears, the value carried by the refused submit.
        assertTrue(b.text("tags:dateOut").startsWith("Date chosen: Fri Dec 25"), "the date held back by the refused submit");
    }

    @Test
    void containerPrefixesItsChildrensClientIds() throws Exception {
        // Each nesting level adds its id to its children's client ids: form, then outer, then
        // inner.
        String page = new Browser().get("/faces/011_container/container.jsp");
        assertTrue(page.contains("<div id=\"form:outer\"><span id=\"form:outer:first\">first</span>"
                + "<div id=\"form:outer:inner\"><span id=\"form:outer:inner:second\">second</span></div></div>"), page);
    }

    @Test
    void mapTagsSetLiteralAndBoundAttributes() throws Exception {
        String page = new Browser().get("/faces/012_gmap/gmap.jsp");
        // Map tag attributes are rendered as data- attributes, literal and bound values alike.
        assertTrue(page.contains("<div id=\"map:control\" class=\"gmap-GControl\" data-name=\"GLargeMapControl\" data-position=\"red\"></div>"), page);
        assertTrue(page.contains("data-from=\"Calgary\" data-to=\"\" data-locale=\"en\" data-locateAddress=\"true\" data-textualDivId=\"route\""), page);
        assertTrue(page.contains("data-value=\"[zero, one, two, three, four]\"><div id=\"map:point\" class=\"gmap-GLatLng\" data-latitude=\"51.05\""), page);
        assertTrue(page.contains("class=\"gmap-GMarker\" data-draggable=\"true\" data-latitude=\"false\" data-longitude=\"-114.07\""), page);
    }

    @Test
    void bodyAndColumnTagsReachThePage() throws Exception {
        String page = new Browser().get("/010_component/body.xhtml");
        // The body tag's id and style reach the rendered body element.
        assertTrue(page.contains("<body id=\"page\" style=\"background: #eef;\">"), page);
        assertTrue(page.contains("<td style=\"color: #a00;\" class=\"name\">two</td><td colspan=\"2\">3 letters</td></tr>"), page);
        // After trimming, the page must end with the closing body and html tags.
        assertTrue(page.trim().endsWith("</body>\n</html>"), page);
    }
}
