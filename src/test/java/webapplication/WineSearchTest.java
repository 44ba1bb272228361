/*
 * Tests the wine search page in two ways: through a Browser session against the running
 * application, and through WineDataModel on its own. The first test submits the search form
 * several times. It reads the wine names back from the rendered table rows with names. The second
 * test gives the model a finder that returns one fixed wine and checks how the price column shows
 * it.
 */
package webapplication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.Browser;

import com.pelnotra.winery.business.winesearch.domain.Wine;
import com.pelnotra.winery.presentation.table.WineDataModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The wine search page, its page bean injected and initialised by the running application. */
public class WineSearchTest {

    private static String names(String page) {
        StringBuilder names = new StringBuilder();
        // Captures the first cell's text of each row, but only where that cell follows <tr>
        // directly, allowing whitespace between them, and holds no markup.
        Matcher row = Pattern.compile("<tr>\\s*<td>([^<]*)</td>").matcher(page);
        while (row.find()) {
            // Joins the captured names with ", ". Two rows A and B give "A, B", and no rows give
            // "".
            names.append(names.length() == 0 ? "" : ", ").append(row.group(1));
        }
        return names.toString();
    }

    @Test
    void searchListsMatchingWinesInFileOrder() throws Exception {
        Browser b = new Browser();
        b.get("/001_webapplication/Search.xhtml");
        b.submit("search", "search:name", "MERLOT", "search:searchButton", "x");
        // An upper-case query is expected to match mixed-case names, listed in file order.
        assertEquals("Merlot Napa Valley, Merlot Bordeaux Superieur", names(b.page));
        assertTrue(b.page.contains("<td>34.00</td>") && b.page.contains("images/merlot.png"), b.page);
        b.submit("search", "search:name", "riserva", "search:searchButton", "x");
        assertEquals("Barolo Riserva", names(b.page));
        b.submit("search", "search:name", "", "search:searchButton", "x");
        // String.split on "" yields one element, so this count of 12 is only meaningful when rows
        // exist.
        assertEquals(12, names(b.page).split(", ").length);
        b.submit("search", "search:name", "lemonade", "search:searchButton", "x");
        assertEquals("", names(b.page));
    }

    @Test
    void priceIsShownWithoutExponent() {
        // The finder ignores the name it is given and returns the same single wine for any query.
        WineDataModel model = new WineDataModel(name -> Collections.singletonList(
                new Wine("Test", 3, "images/test.png", new BigDecimal("1E+1"))));
        model.setWineName("t");
        model.setRowIndex(0);
        // BigDecimal 1E+1 equals 10 with scale -1, and its toString gives "1E+1". The row must
        // show "10".
        assertEquals("10", ((Map) model.getRowData()).get(WineDataModel.PRICE));
    }
}
