/*
 * Checks the autosort model directly with small Person lists. It covers the order after sorting on
 * a column in both directions and where null values go. It also checks that a listener hears each
 * sort, that a cloned table bean keeps its sort settings, and that values which cannot be compared
 * stay in input order.
 */
package com.icesoft.faces.facelets.component.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.icesoft.faces.facelets.component.table.autosort.AutoSortTableBean;
import com.icesoft.faces.facelets.component.table.autosort.SortableDataModel;

import example.Person;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The sort rules of the sortable table's model. */
public class SortableDataModelTest {

    private static String names(SortableDataModel model) {
        StringBuilder names = new StringBuilder();
        for (Object row : (List) model.getWrappedData()) {
            names.append(((Person) row).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    void sortsAscendingThenDescendingWithNullsFirstAndLeavesTheCallersListAlone() {
        // Al's age is null, the case the null rule covers.
        List<Person> people = new ArrayList<Person>(Arrays.asList(new Person(1, "Cy", "Oslo", 40),
                new Person(2, "Al", "Rome", null), new Person(3, "Bo", "Bern", 20)));
        List<String> sorted = new ArrayList<String>();
        // The listener collects the column name of each sort into sorted.
        SortableDataModel model = new SortableDataModel(people, "name", sorted::add);
        model.setSort("age");
        model.setAscending(true);
        assertEquals("Al Bo Cy", names(model));
        model.setAscending(false);
        // Descending swaps Cy and Bo, but Al, with a null age, stays first.
        assertEquals("Al Cy Bo", names(model));
        // There is one notification per direction set, each naming age.
        assertEquals(Arrays.asList("age", "age"), sorted);
        // The caller's list still starts with Cy, so sorting must not reorder it.
        assertEquals("Cy", people.get(0).getName());
    }

    @Test
    void aCloneKeepsTheColumnAndTheDescendingDirection() {
        AutoSortTableBean table = new AutoSortTableBean(Arrays.asList(new Person(1, "Cy", "Oslo", 40),
                new Person(2, "Al", "Rome", 30), new Person(3, "Bo", "Bern", 20)), "name");
        table.setSortColumn("age");
        table.setSortAscending(false);
        AutoSortTableBean copy = (AutoSortTableBean) table.clone();
        assertEquals("age", copy.getSortColumn());
        assertFalse(copy.isSortAscending());
        // Ages 40, 30 and 20 give Cy, Al, Bo when descending.
        assertEquals("Cy Al Bo", names((SortableDataModel) copy.getData()));
    }

    @Test
    void nonComparableValuesKeepTheirOrder() {
        class Holder {
            private final Object value;
            Holder(Object value) { this.value = value; }
            public Object getValue() { return value; }
        }
        Object first = new Object();
        Object second = new Object();
        // Plain Object values have no natural order, and the listener passed here is null.
        SortableDataModel model = new SortableDataModel(Arrays.asList(new Holder(first), new Holder(second)), "value", null);
        model.setAscending(true);
        assertEquals(first, ((Holder) ((List) model.getWrappedData()).get(0)).getValue());
    }
}
