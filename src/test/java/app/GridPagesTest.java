/*
 * Checks the rich data grid pages by pressing row and control buttons and reading cell values back
 * from the rendered page. Each test opens a fresh Browser, so edits and new rows last only within
 * that test. The third test uses the grid of the test bean GridProbe, whose list column draws its
 * choices from an expression.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rich data grid view in 026's and 034's pages: columns, editing, new rows and list columns. */
public class GridPagesTest {

    @Test
    void controllerShowsAndHidesBothGridsWithSixColumnsAndNumbersNewRows() throws Exception {
        Browser b = new Browser();
        b.get("/026_example/employees.xhtml");
        // The new grid is absent until the controls show it.
        assertFalse(b.page.contains("id=\"new\""), b.page);
        b.submit("controls", "controls:showNew", "x");
        b.submit("controls", "controls:showExisting", "x");
        for (String grid : new String[] {"new", "existing"}) {
            // Both grids must list the same first four column titles.
            assertEquals("ID First Name Last Name Department", b.text(grid + ":header:0:title") + " "
                    + b.text(grid + ":header:1:title") + " " + b.text(grid + ":header:2:title") + " " + b.text(grid + ":header:3:title"));
            // Hidden columns are offered as Show buttons, such as Show Section and Show Company.
            assertTrue(b.page.contains("value=\"Show Section\"") && b.page.contains("name=\"" + grid + ":hidden:1:show\" value=\"Show Company\""), b.page);
        }
        // Adding below row 2, then below the new row 3, gives two rows numbered on from the
        // existing ids, 463 and 464, at rows 3 and 4.
        b.submit("existing", "existing:rows:2:below", "New below", "location", "below");
        b.submit("existing", "existing:rows:3:below", "New below", "location", "below");
        assertEquals("463 464", b.text("existing:rows:3:cells:0:value") + " " + b.text("existing:rows:4:cells:0:value"));
        // The same control pressed a second time hides the new grid again.
        b.submit("controls", "controls:showNew", "x");
        assertFalse(b.page.contains("id=\"new\""), b.page);
    }

    @Test
    void namesAreEditedSavedAndNewRowsAdded() throws Exception {
        Browser b = new Browser();
        b.get("/034_example/grids.xhtml");
        // Selecting row 0 puts it into edit mode so its cell text can be submitted.
        b.submit("names", "names:rows:0:select", "");
        b.submit("names", "names:rows:0:cells:1:text", "Smithers", "names:rows:0:save", "Save");
        assertEquals("Smithers", b.text("names:rows:0:cells:1:value"));
        // The generated grid shows the change too because both grids hold the same employees.
        assertEquals("Smithers", b.text("generated:rows:0:cells:1:value"), "both grids hold the same employees");
        b.submit("names", "names:rows:2:below", "New below", "location", "below");
        // The new row below row 2 comes up as row 3 with an editable text field of size 8.
        assertTrue(b.page.contains("name=\"names:rows:3:cells:0:text\" size=\"8\""), b.page);
    }

    @Test
    void listColumnsOfferTheirExpressionsChoices() throws Exception {
        Browser b = new Browser();
        b.get("/test/grid.xhtml");
        b.submit("grid", "grid:rows:1:select", "");
        // The selected row's list column renders a select with the three departments and the row's
        // own value, Support, selected.
        assertTrue(b.page.replaceAll("\\s+", " ").contains("<select id=\"grid:rows:1:cells:1:list\" name=\"grid:rows:1:cells:1:list\" size=\"1\">"
                + " <option value=\"Sales\">Sales</option> <option value=\"Support\" selected=\"selected\">Support</option>"
                + " <option value=\"Shipping\">Shipping</option>"), b.page);
        // Choosing Shipping and saving replaces the department shown in the row.
        b.submit("grid", "grid:rows:1:cells:1:list", "Shipping", "grid:rows:1:save", "Save");
        assertEquals("Shipping", b.text("grid:rows:1:cells:1:value"));
    }
}
