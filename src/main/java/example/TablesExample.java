/*
 * Session-scoped bean that builds a sort table, an edit table and a filter table over separate
 * copies of the same five people, and acts as the edit table's event listener. Updates and deletes
 * of the row with id 1 are refused by throwing EditableTableException, and the page can show the
 * message left in vetoMessage. New rows get increasing ids.
 */
package example;

import com.icesoft.faces.facelets.component.table.autosort.AutoSortTableBean;
import com.icesoft.faces.facelets.component.table.editable.EditableTableBean;
import com.icesoft.faces.facelets.component.table.editable.EditableTableException;
import com.icesoft.faces.facelets.component.table.editable.IEditableTableEventListener;
import com.icesoft.faces.facelets.component.table.filter.FilterTableBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Example of the table library of 013/014: a sortable, an editable and a filter table over
 * small lists of people. The editable table's listener vetoes every change to person 1.
 */
@ManagedBean(name = "tablesExample")
@SessionScoped
public class TablesExample implements Serializable, IEditableTableEventListener {

    private final AutoSortTableBean sortTable = new AutoSortTableBean(people(), "name");

    private final EditableTableBean editTable = new EditableTableBean(people(), this);

    private final FilterTableBean filterTable = new FilterTableBean(people(), new String[] {"name", "city"});

    private String vetoMessage;

    /**
     * Added rows start above the sample ids 1 to 5.
     */
    private int nextId = 100;

    /**
     * Each call builds new Person objects in a new modifiable list, so an edit in one table does
     * not change the rows of the others.
     */
    private static List<Person> people() {
        return new ArrayList<Person>(Arrays.asList(new Person(1, "Ada", "London", 36),
                new Person(2, "Grace", "New York", 85), new Person(3, "Alan", "London", null),
                new Person(4, "Edsger", "Rotterdam", 72), new Person(5, "Barbara", "Boston", 80)));
    }

    /** Sorts by the column; the same column again reverses the order. */
    public void sortBy(String column) {
        // Choosing the current sort column again flips the direction, and any other column starts
        // ascending. For example, sortBy("city") on the table sorted by name gives city ascending,
        // and a second sortBy("city") gives city descending.
        if (column.equals(sortTable.getSortColumn())) {
            sortTable.setSortAscending(!sortTable.isSortAscending());
        } else {
            sortTable.setSortColumn(column);
            sortTable.setSortAscending(true);
        }
    }

    /**
     * The exception is thrown before the message is cleared, so after a refused change vetoMessage
     * keeps its text until a later allowed update or delete sets it back to null.
     */
    private void veto(Object row) {
        if (((Person) row).getId() == 1) {
            vetoMessage = "Person 1 cannot be changed.";
            throw new EditableTableException();
        }
        vetoMessage = null;
    }

    public Object createNewRow() {
        return new Person(nextId++, "", "", null);
    }

    public void rowUpdated(Object oldRow, Object rowUpdate) {
        veto(oldRow);
    }

    public void rowDeleted(Object row) {
        veto(row);
    }

    public void rowSelected(Object row) {
    }

    public void rowEditCanceled(Object row, Object rowEdit) {
    }

    public AutoSortTableBean getSortTable() {
        return sortTable;
    }

    public EditableTableBean getEditTable() {
        return editTable;
    }

    public FilterTableBean getFilterTable() {
        return filterTable;
    }

    public String getVetoMessage() {
        return vetoMessage;
    }
}
