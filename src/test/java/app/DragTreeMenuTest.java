/*
 * Drives pages of the running application through a Browser, submitting forms as name and value
 * pairs and checking the rendered HTML, and calls one bean by reflection. Each test starts its own
 * Browser, so state carries only across the submits inside one test. The upload test writes a file
 * under src/main/webapp/upload and deletes it before its last steps.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icesoft.faces.component.dragdrop.DragEvent;
import com.icesoft.faces.component.ext.HtmlPanelGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/** Drag and drop between panels and tree-table nodes, 024's tree, its context menu and its uploads. */
public class DragTreeMenuTest {

    @Test
    void droppingAPanelColoursTheTargetEntry() throws Exception {
        Browser b = new Browser();
        b.get("/006_part/dragdrop.xhtml");
        // The drag and drop pair names the source and target panel client ids; after the drop the
        // target shows the red bar image and the source shows gray.
        b.submit("dnd", "parts.drag", "dnd:panels:0:panel", "parts.drop", "dnd:panels:2:panel");
        assertEquals("/images/bar_red.jpg", b.text("dnd:panels:2:color"));
        assertEquals("gray", b.text("dnd:panels:0:color"));
    }

    @Test
    void aNonNumericDropValueIsRefused() throws Exception {
        // The bean class is loaded by name from the default package, so reflection is the only way
        // to reach it from package app.
        Object list = Class.forName("TestBeanList").getConstructor().newInstance();
        Method dragListener = list.getClass().getMethod("dragListener", DragEvent.class);
        HtmlPanelGroup dragged = new HtmlPanelGroup();
        dragged.setDragValue("1");
        // Method.invoke wraps whatever the listener throws, so the check looks at getCause rather
        // than the thrown exception itself.
        Throwable refused = assertThrows(Exception.class,
                () -> dragListener.invoke(list, new DragEvent(dragged, DragEvent.DROPPED, "first")));
        assertTrue(refused.getCause() instanceof NumberFormatException, refused.toString());
    }

    @Test
    void droppingATreeTableNodeOnAnotherMovesItUnderIt() throws Exception {
        Browser b = new Browser();
        b.get("/016_treetableexample/treetable.xhtml");
        // The toggle on row 0 changes which nodes are shown before rows 3 and 1 are used for the
        // drop.
        b.submit("tt", "tt:table:0:toggle", "tt:table:0:toggle");
        b.submit("tt", "parts.drag", "tt:table:3:node", "parts.drop", "tt:table:1:node");
        // Runs of whitespace and no-break spaces are collapsed to one space so the indentation
        // rendered for tree depth does not affect the match; Node 10 ends up after Node 5.
        assertEquals("Node 1, Node 2, Node 3, Node 4, Node 5, Node 10, Node 6",
                TablesTest.firstCells(b.page, "tt:table").replaceAll("[\\s\\u00a0]+", " "));
    }

    @Test
    void treeShowsItsModelNodesRenamedAndNothingWhenCleared() throws Exception {
        Browser b = new Browser();
        b.get("/024_bean/customer_management_tool.xhtml");
        // Whitespace between tags is removed so the tree's opening list item, with its "-" toggle
        // button, matches regardless of line breaks.
        assertTrue(b.page.replaceAll(">\\s+<", "><").contains("<ul><li><button type=\"submit\" name=\"customer:tree:toggle\" value=\"0\">-</button>"
                + "<span class=\"treeNode\""), b.page);
        // Renaming row 1 to branch leaves row 2 as child-0, so only the edited node changed.
        b.submit("customer", "customer:tree:1:text", "branch", "customer:save", "Save names");
        assertTrue(b.page.contains("name=\"customer:tree:1:text\" value=\"branch\"")
                && b.page.contains("name=\"customer:tree:2:text\" value=\"child-0\""), b.page);
        // Toggling with value 1 collapses node 1, so its child at row 2 is no longer rendered.
        b.submit("customer", "customer:tree:toggle", "1");
        assertFalse(b.page.contains("customer:tree:2:text"), b.page);
        b.submit("customer", "customer:clearTree", "Clear tree");
        // After clearing, not a single list item remains in the page.
        assertFalse(b.page.contains("<li"), b.page);
    }

    @Test
    void contextMenuOpensWithTheNodesUserObject() throws Exception {
        Browser b = new Browser();
        b.get("/024_bean/product_management.xhtml");
        assertTrue(b.page.contains("id=\"product:menu\" class=\"menuPopup\" style=\"display: none;\""), b.page);
        // System.out is swapped for a buffer because the menu reports the user object by printing
        // it; the finally block restores it even if the submit fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            b.submit("product", "product:tree:context", "1", "product:tree:x", "40", "product:tree:y", "50");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8").contains("User Object Text: node-0"), printed.toString("UTF-8"));
        // Script elements are stripped first so the popup's position style sits right before its
        // first menu link; x 40 and y 50 become left 40px and top 50px.
        assertTrue(b.page.replaceAll("<script[^>]*></script>", "").contains("left: 40px; top: 50px;\"><a id=\"product:importItem\""), b.page);
    }

    @Test
    void importPopupsFeedbackAndUploadResults() throws Exception {
        Browser b = new Browser();
        b.get("/024_bean/product_management.xhtml");
        b.submit("product", "product:import", "Import product");
        b.submit("product", "product:validate", "Validate");
        // Validating before anything was uploaded gives Failed.
        assertEquals("Failed", b.text("product:feedbackText"));
        b.submit("product", "product:importHierarchy", "Import hierarchy from file");
        // Opening the hierarchy import removes the feedback text from the page.
        assertFalse(b.page.contains("product:feedbackText"), b.page);
        b.attach("importForm:file", "hierarchy.csv", "a,b");
        b.submit("importForm", "importForm:upload", "Upload");
        assertEquals("true", b.text("importForm:loaded"));
        // The uploaded file is removed before the empty upload so the test leaves nothing in the
        // webapp's upload folder.
        WebApp.delete("src/main/webapp/upload/hierarchy.csv");
        b.attach("importForm:file", "", "");
        b.submit("importForm", "importForm:upload", "Upload");
        assertEquals("false", b.text("importForm:loaded"));
        // Cancel closes the import form, so none of its markup is rendered.
        b.submit("importForm", "importForm:cancel", "Cancel");
        assertFalse(b.page.contains("importForm"), b.page);
    }
}
