/*
 * Tests the simpler parts of the application in two ways: some construct a bean and call it
 * directly, others open its page in a Browser and submit its form. The direct tests check counts
 * and flags on the bean itself; the page tests read rendered values back by id. Each page test
 * uses its own Browser, so sessions are not shared.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ice.test.Row;
import com.ice.test.TableBean;
import com.icesoft.test.TestBean;
import com.icesoft.tutorial.showName;
import com.valtenor.crimson.chains.web.bean.ReportOrderBean;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs of the plain parts, through their beans and, where a view is needed, their pages. */
public class PlainPartsTest {

    @Test
    void personsTableShowsSeventeenPeopleThroughTheBinding() throws Exception {
        Browser b = new Browser();
        b.get("/002_com/persons.xhtml");
        // Splitting on "<tr" gives one more piece than there are rows, so 18 means a header plus
        // 17 people.
        assertEquals(18, b.page.split("<tr").length - 1, "header and 17 rows");
        assertTrue(b.page.contains("Rows: 17"), b.page);
    }

    @Test
    void showPopupTogglesThePopupWithItsValueField() throws Exception {
        Browser b = new Browser();
        b.get("/007_bean/popup.xhtml");
        // The popup's value field is absent until show is pressed.
        assertFalse(b.page.contains("id=\"popupForm:value\""));
        b.submit("popupForm", "popupForm:show", "x");
        b.submit("popupForm", "popupForm:value", "kept", "popupForm:save", "x");
        assertEquals("kept", b.text("popupForm:valueOut"));
        b.submit("popupForm", "popupForm:show", "x");
        assertFalse(b.page.contains("id=\"popupForm:value\""));
    }

    @Test
    void displayInfoFindsTheComponentByClientIdAndClearsForAnUnknownOne() throws Exception {
        Browser b = new Browser();
        b.get("/008_beans/employees.xhtml");
        // The _client parameter names the component to look up; row 3's text gives Employee 3.
        b.submit("form", "form:tbl:3:show", "form:tbl:3:show", "_client", "form:tbl:3:txt");
        assertEquals("Employee 3", b.text("form:selected"));
        b.submit("form", "form:tbl:3:child:0:show", "x", "_client", "form:tbl:3:child:0:output");
        // A child output of row 3 gives Employee 3child 0.
        assertEquals("Employee 3child 0", b.text("form:selected"));
        // Row 99 does not exist, so the selection is cleared to an empty string.
        b.submit("form", "form:unknown", "form:unknown", "_client", "form:tbl:99:txt");
        assertEquals("", b.text("form:selected"));
    }

    @Test
    void tablesHoldTheirRows() {
        TableBean tables = new TableBean();
        // The three lists hold 667, 4 and 1334 rows.
        assertEquals(667, tables.getValues().size());
        assertEquals(4, tables.getValues10().size());
        assertEquals(1334, tables.getValues4000().size());
        // The last of the 1334 rows in values4000 holds three consecutive numbers, 3999, 4000 and
        // 4001.
        Row last = (Row) tables.getValues4000().get(1333);
        assertEquals("3999 4000 4001", last.getCell1() + " " + last.getCell2() + " " + last.getCell3());
    }

    @Test
    void modalPopupOpensAndClosesAndDraggableCloses() throws Exception {
        Browser b = new Browser();
        b.get("/018_test/popups.xhtml");
        assertFalse(b.page.contains("id=\"popups:modal\""));
        b.submit("popups", "popups:openModal", "x");
        assertTrue(b.page.contains("id=\"popups:modal\""));
        b.submit("popups", "popups:closeModal", "x");
        b.submit("popups", "popups:print", "x");
        b.submit("popups", "popups:closeDraggable", "x");
        // After both close buttons neither popup is rendered.
        assertFalse(b.page.contains("id=\"popups:modal\"") || b.page.contains("id=\"popups:draggable\""));
    }

    @Test
    void updateCopiesStuffInToStuffOut() {
        TestBean bean = new TestBean();
        bean.setStuffIn("new");
        // update is called with null as its argument here.
        bean.update(null);
        assertEquals("new", bean.getStuffOut());
    }

    @Test
    void greetingByLanguageWithOrWithoutPrefix() throws Exception {
        showName names = new showName();
        // The lookup ignores case and a prefix up to a colon, so hindi and menu:Punjabi both
        // match; French gives null.
        assertEquals("Namaste", names.getGreetByLang("hindi").getGreet());
        assertEquals("Sat Sri Akal", names.getGreetByLang("menu:Punjabi").getGreet());
        assertNull(names.getGreetByLang("French"));
        Browser b = new Browser();
        b.get("/021_tutorial/greeting.xhtml");
        b.submit("greeting", "greeting:lang", "Hindi");
        assertEquals("Namaste", b.text("greeting:greetingText"));
    }

    @Test
    void pageAAndPageBNavigateWithTheirInputs() throws Exception {
        Browser b = new Browser();
        b.get("/022_samples/pageA.xhtml");
        b.submit("pageA", "pageA:stringOne", "one", "pageA:number", "7", "pageA:go", "x");
        assertTrue(b.page.contains("<h1>Page B</h1>"), b.page);
        // Page B shows page A's text input, while its submitted value is null after navigation.
        assertTrue(b.text("pageB:bean").endsWith("InputText parameter: one, submitted value: null"), b.page);
        b.submit("pageB", "pageB:go", "x");
        assertTrue(b.page.contains("<h1>Page A</h1>"), b.page);
    }

    @Test
    void validatorRefusesOnlyTheRequiredField() throws Exception {
        Browser b = new Browser();
        b.get("/022_samples/validator.xhtml");
        // Both fields get values, yet only the required one gets a message.
        b.submit("validation", "validation:required", "a", "validation:optional", "b",
                "validation:submit", "x");
        assertEquals("Validation of required component failed.", b.text("validation:requiredMessage"));
        assertEquals("", b.text("validation:optionalMessage"));
    }

    @Test
    void cancelReportDialogOpensAndCloses() throws Exception {
        Browser b = new Browser();
        b.get("/024_bean/dashboard.xhtml");
        b.submit("dashboard", "dashboard:cancelReport", "x");
        assertTrue(b.page.contains("dashboard:confirm"));
        b.submit("dashboard", "dashboard:confirm", "x");
        assertFalse(b.page.contains("dashboard:confirm"));
    }

    @Test
    void reportOrderSteps() {
        ReportOrderBean order = new ReportOrderBean();
        // preSubmit then submit sets success and clears the pre-submit flag; a later preSubmit and
        // cancel also clear success.
        order.preSubmit();
        order.submit();
        assertTrue(order.isSubmitSuccess() && !order.isPreSubmit());
        order.finishSubmit();
        order.preSubmit();
        order.cancelSubmit();
        assertTrue(order.isCancelSubmit() && !order.isPreSubmit() && !order.isSubmitSuccess());
    }

    @Test
    void popupTogglesOpensAndCloses() throws Exception {
        Browser b = new Browser();
        b.get("/025_example/popup.xhtml");
        // Toggle opens the popup so its rich field can be submitted.
        b.submit("popupForm", "popupForm:toggle", "x");
        b.submit("popupForm", "popupForm:rich", "text", "popupForm:save", "x");
        assertEquals("text", b.text("popupForm:valueOut"));
        b.submit("popupForm", "popupForm:close", "x");
        assertFalse(b.page.contains("popupForm:rich"));
        b.submit("popupForm", "popupForm:open", "x");
        assertTrue(b.page.contains("popupForm:rich"));
    }

    @Test
    void switchLocaleTurnsTheViewLocale() throws Exception {
        Browser b = new Browser();
        b.get("/038_beans/locale.xhtml");
        // The locale starts as de and each switch flips it between de and en.
        assertEquals("de", b.text("locale:current"));
        b.submit("locale", "locale:switch", "x");
        assertEquals("en", b.text("locale:current"));
        b.submit("locale", "locale:switch", "x");
        assertEquals("de", b.text("locale:current"));
    }
}
