/*
 * Exercises the sortable, editable and filter tables of the example page, and the paginated table
 * of page 035. Each test submits forms and reads back the first cell of every row. firstCells
 * turns a table's HTML into one comma-separated string of those cells, so each assertion checks
 * row order and content in one comparison.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The sortable, editable and filter tables through the example page, and 035's alerts. */
public class TablesTest {

    /** @return the text of the first cell of each body row of the table with that id. */
    static String firstCells(String page, String tableId) {
        // The table must be on the page. An absent id gives -1, and the substring call then fails.
        int start = page.indexOf("id=\"" + tableId + "\"");
        // The cut is made at the first closing table tag after the id, so rows of later tables on
        // the page are not counted.
        String table = page.substring(start, page.indexOf("</table>", start));
        StringBuilder cells = new StringBuilder();
        // Matches a row whose first child is a td, lazily up to its first closing td. DOTALL lets
        // a cell span lines. Rows that open with th cells, such as a header row, do not match.
        Matcher cell = Pattern.compile("<tr[^>]*>\\s*<td[^>]*>(.*?)</td>", Pattern.DOTALL).matcher(table);
        while (cell.find()) {
            // Inner tags are stripped and whitespace trimmed, so a cell holding a span around Ada
            // yields Ada. Cells are joined with commas, with no leading comma.
            cells.append(cells.length() == 0 ? "" : ",").append(cell.group(1).replaceAll("<[^>]+>", "").trim());
        }
        return cells.toString();
    }

    @Test
    void headerSortsAndAgainReverses() throws Exception {
        Browser b = new Browser();
        b.get("/example/tables.xhtml");
        b.submit("sort", "sort:sorted:byCity", "City");
        // Ada and Alan keep the same relative order in both directions. So rows with an equal city
        // keep their order, and the second click reverses the comparison rather than the list.
        assertEquals("Barbara,Ada,Alan,Grace,Edsger", firstCells(b.page, "sort:sorted"));
        b.submit("sort", "sort:sorted:byCity", "City");
        assertEquals("Edsger,Grace,Ada,Alan,Barbara", firstCells(b.page, "sort:sorted"));
    }

    @Test
    void rowsAreEditedOnCopiesSavedCancelledDeletedAndAdded() throws Exception {
        Browser b = new Browser();
        b.get("/example/tables.xhtml");
        b.submit("edit", "edit:people:1:select", "");
        assertTrue(b.page.contains("id=\"edit:people:1:nameEdit\" type=\"text\" name=\"edit:people:1:nameEdit\" value=\"Grace\""), b.page);
        // Saving writes the edited copy back into the row's text span.
        b.submit("edit", "edit:people:1:nameEdit", "Gracie", "edit:people:1:save", "Save");
        assertTrue(b.page.contains("<span id=\"edit:people:1:nameText\">Gracie</span>"), b.page);
        b.submit("edit", "edit:people:0:select", "");
        b.submit("edit", "edit:people:0:nameEdit", "Ava", "edit:people:0:save", "Save");
        // Row 0 refuses the change. The veto message shows, and the row stays selected with its
        // unsaved edit.
        assertEquals("Person 1 cannot be changed.", b.text("edit:veto"));
        assertTrue(b.page.contains("name=\"edit:people:0:nameEdit\" value=\"Ava\""), "still selected with its edit");
        b.submit("edit", "edit:people:0:cancel", "Cancel");
        assertTrue(b.page.contains("<span id=\"edit:people:0:nameText\">Ada</span>"), b.page);
        // The rows are now Ada, Gracie, Alan, Edsger and Barbara. Deleting index 2 removes Alan
        // and moves Edsger to index 2.
        b.submit("edit", "edit:people:2:delete", "Delete");
        assertFalse(b.page.contains("nameText\">Alan<"), b.page);
        // Adding above index 2 puts an empty editing row there and shifts Edsger to index 3.
        b.submit("edit", "edit:people:2:above", "New above", "location", "above");
        assertTrue(b.page.contains("name=\"edit:people:2:nameEdit\" value=\"\""), b.page);
        assertTrue(b.page.contains("<span id=\"edit:people:3:nameText\">Edsger</span>"), b.page);
        // The new row at index 2 is still in edit mode, so its empty input is sent along. Adding
        // below Edsger puts the next new row at index 4.
        b.submit("edit", "edit:people:3:below", "New below", "location", "below", "edit:people:2:nameEdit", "");
        assertTrue(b.page.contains("<span id=\"edit:people:3:nameText\">Edsger</span>")
                && b.page.contains("name=\"edit:people:4:nameEdit\" value=\"\""), b.page);
    }

    @Test
    void filtersByPrefixCombineAndClear() throws Exception {
        Browser b = new Browser();
        b.get("/example/tables.xhtml");
        b.submit("filter", "filter:name", "A", "filter:apply", "Filter");
        assertEquals("Ada,Alan", firstCells(b.page, "filter:filtered"));
        // The city filter keeps both rows even though it is typed with a leading space and in
        // lower case. It narrows the name filter rather than replacing it.
        b.submit("filter", "filter:city", " lon", "filter:apply", "Filter");
        assertEquals("Ada,Alan", firstCells(b.page, "filter:filtered"));
        // The lower-case al keeps Alan and drops Ada.
        b.submit("filter", "filter:name", "al", "filter:apply", "Filter");
        assertEquals("Alan", firstCells(b.page, "filter:filtered"));
        b.submit("filter", "filter:clearName", "Clear");
        assertEquals("Ada,Alan", firstCells(b.page, "filter:filtered"));
        assertTrue(b.page.contains("name=\"filter:name\" value=\"\""), "the input is reset");
        // The name typed in this same submit is discarded too, so all five rows return in their
        // list order.
        b.submit("filter", "filter:name", "e", "filter:clearAll", "Clear all");
        assertEquals("Ada,Grace,Alan,Edsger,Barbara", firstCells(b.page, "filter:filtered"));
        assertTrue(b.page.contains("name=\"filter:city\" value=\"\""), b.page);
    }

    @Test
    void paginatorPagesAndIsBackOnPageOneAfterRefresh() throws Exception {
        Browser b = new Browser();
        b.get("/035_test/alerts.xhtml");
        b.submit("alerts", "alerts:pager", "next");
        // After next, page 3 is chosen. At ten rows a page it starts at name20, and the last page
        // ends at name99.
        b.submit("alerts", "alerts:pager", "3");
        assertTrue(firstCells(b.page, "alerts:table").startsWith("name20,name21"), b.page);
        b.submit("alerts", "alerts:pager", "last");
        assertTrue(firstCells(b.page, "alerts:table").endsWith("name99"), b.page);
        b.submit("alerts", "alerts:refresh", "Refresh");
        // Waits before an empty submit re-renders the table, which by then is expected to be back
        // on page one.
        Thread.sleep(3500);
        b.submit("alerts");
        assertTrue(firstCells(b.page, "alerts:table").startsWith("name0,name1,"), b.page);
    }
}
