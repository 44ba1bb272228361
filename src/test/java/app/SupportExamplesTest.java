/*
 * Walks the pages numbered 027 to 033, one browser session each, submitting forms and reading the
 * re-rendered page. It checks which popups and panels are present, row texts after a selective
 * submit, an uploaded file name, converted inputs and a validated rows count. An element counts as
 * shown only when its id appears in the HTML at all.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

/** The pages of 027 to 033 through the merged TestBean. */
public class SupportExamplesTest {

    @Test
    void popupAndContentToggle() throws Exception {
        Browser b = new Browser();
        b.get("/027_example/toggles.xhtml");
        b.submit("toggles", "toggles:toggleContent", "x");
        // Toggling the content shows it, while the popup, not yet toggled, stays out of the page.
        assertTrue(b.page.contains("id=\"toggles:content\"") && !b.page.contains("id=\"toggles:popup\""), b.page);
        b.submit("toggles", "toggles:togglePopup", "x");
        // With the popup toggled on, toggling the content again hides it, leaving only the popup.
        b.submit("toggles", "toggles:toggleContent", "x");
        assertTrue(!b.page.contains("id=\"toggles:content\"") && b.page.contains("id=\"toggles:popup\""), b.page);
    }

    @Test
    void togglePopupOnceAClickAndFocusesTheTestButton() throws Exception {
        Browser b = new Browser();
        b.get("/028_example/focus.xhtml");
        b.submit("focus", "focus:test", "Toggle popup");
        b.submit("focus", "focus:test", "Toggle popup");
        b.submit("focus", "focus:test", "Toggle popup");
        // Each click flips the popup, so three clicks go shown, hidden, shown.
        assertTrue(b.page.contains("id=\"focus:popup\""), "three clicks leave the popup shown");
        assertTrue(b.page.contains("document.getElementById('focus:test'); if (button) button.focus();"), b.page);
    }

    @Test
    void submitChangesOnlyTheSelectedRows() throws Exception {
        Browser b = new Browser();
        b.get("/029_example/rows.xhtml");
        // Only rows 0 and 2 send their checkbox. Unchecked boxes send nothing, so rows 1 and 3
        // keep an empty second column.
        b.submit("rows", "rows:items:0:selected", "on", "rows:items:2:selected", "on", "rows:submit", "Submit");
        assertEquals("Submitted!||Submitted!|", b.text("rows:items:0:two") + "|" + b.text("rows:items:1:two")
                + "|" + b.text("rows:items:2:two") + "|" + b.text("rows:items:3:two"));
    }

    @Test
    void uploadShowsTheFileNameAndKeepsItWhenNoFileCame() throws Exception {
        Browser b = new Browser();
        b.get("/030_example/upload.xhtml");
        b.attach("upload:file", "report.txt", "report");
        b.submit("upload", "upload:file:upload", "Upload");
        assertEquals("report.txt", b.text("fileName"));
        // An attachment with an empty name and content submits no file, and the earlier name must
        // survive it.
        b.attach("upload:file", "", "");
        b.submit("upload", "upload:file:upload", "Upload");
        assertEquals("report.txt", b.text("fileName"));
        // The upload is written under src/main/webapp/upload, so it is removed here.
        WebApp.delete("src/main/webapp/upload/report.txt");
    }

    @Test
    void dateIsConvertedInTheBeansTimeZone() throws Exception {
        Browser b = new Browser();
        b.get("/031_example/inputs.xhtml");
        b.submit("inputs", "inputs:one", "a", "inputs:four", "d", "inputs:date", "2026-12-24 10:30", "inputs:save", "Save");
        // Fields two and three are not sent. Four values joined by single spaces, with the middle
        // two empty, give the three spaces expected.
        assertEquals("a   d", b.text("inputs:values"));
        // The expected milliseconds come from parsing in this JVM's default time zone. The
        // application runs in the same process, so the texts match only when the page converts
        // with that zone too.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-24 10:30").getTime()),
                b.text("inputs:dateOut"));
    }

    @Test
    void switchingOneShownPopupShowsTheOther() throws Exception {
        Browser b = new Browser();
        b.get("/032_example/popups.xhtml");
        b.submit("popups", "popups:show2", "x");
        // With popup 2 shown, switch shows popup 1 and hides popup 2.
        b.submit("popups", "popups:switch", "x");
        assertTrue(b.page.contains("id=\"popups:popup1\"") && !b.page.contains("id=\"popups:popup2\""), b.page);
        b.submit("popups", "popups:showAll", "x");
        b.submit("popups", "popups:hide1", "x");
        assertTrue(!b.page.contains("id=\"popups:popup1\"") && b.page.contains("id=\"popups:popup2\""), b.page);
        b.submit("popups", "popups:hideAll", "x");
        // The shared id prefix matches either popup, so no popup may remain.
        assertFalse(b.page.contains("id=\"popups:popup"), b.page);
    }

    @Test
    void rowsFieldSetsTheTablesRowsAndRefusesANonNumber() throws Exception {
        Browser b = new Browser();
        b.get("/033_example/rows.xhtml");
        assertEquals("10", b.text("rows:shown"));
        b.submit("rows", "rows:count", "abc", "rows:apply", "Apply");
        // "abc" fails conversion, so the message is rendered and the shown count stays at its
        // initial 10.
        assertEquals("rows:count: Validation Error: Value is not of the correct type. 10",
                b.text("rows:message") + " " + b.text("rows:shown"));
        // The page is loaded afresh before the valid count is submitted.
        b.get("/033_example/rows.xhtml");
        b.submit("rows", "rows:count", "5", "rows:apply", "Apply");
        assertEquals("5", b.text("rows:shown"));
    }
}
