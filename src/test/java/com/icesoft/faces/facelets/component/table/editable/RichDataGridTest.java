/*
 * Tests the rich data grid bean on three Employee rows. It covers the columns generated from bean
 * properties, which rows a row selection turns into edit copies, sorting, column filters and
 * column moves. It also checks the new-row ids and list rewrapping of the grids TestBean builds.
 * Rows are read back through getData's wrapped list, so each assertion sees them in the order the
 * model currently holds.
 */
package com.icesoft.faces.facelets.component.table.editable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icesoft.faces.component.ext.RowSelector;
import com.icesoft.faces.component.ext.RowSelectorEvent;
import com.icesoft.faces.facelets.component.table.richdatagrid.BaseRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.FilterableSortableDataModel;
import com.icesoft.faces.facelets.component.table.richdatagrid.IRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataBooleanRowProperty;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataGridBean;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;
import com.zenlazo.support.example.Employee;
import com.zenlazo.support.example.TestBean;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.jupiter.api.Test;

/** The rich data grid's columns, rows, sorting and filtering, and the merged TestBean's listener. */
public class RichDataGridTest {

    private static List<Employee> employees() {
        return new ArrayList<Employee>(Arrays.asList(new Employee(1, "Bob", "Smith", "Sales", "A", "X"),
                new Employee(2, "Tom", "Johnson", "Support", "B", "X"), new Employee(3, "Ann", "Adams", "Sales", "C", "X")));
    }

    private static String firstNames(RichDataGridBean grid) {
        StringBuilder names = new StringBuilder();
        // The wrapped list is the model's current order after any sort and filter.
        for (Object row : (List) grid.getData().getWrappedData()) {
            names.append(names.length() == 0 ? "" : ",").append(((Employee) row).getFirstName());
        }
        return names.toString();
    }

    @Test
    void generatedColumnsFollowThePropertiesWithoutClass() {
        RichDataGridBean grid = new RichDataGridBean(employees());
        List<String> expected = new ArrayList<String>();
        // The expected columns are the bean's readable properties, in the order PropertyUtils
        // reports them, minus the class property every object has.
        for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(Employee.class)) {
            if (!descriptor.getName().equals("class")) {
                expected.add(descriptor.getName());
            }
        }
        List<String> properties = new ArrayList<String>();
        for (IRichDataColumn column : grid.getColumns()) {
            properties.add(column.getProperty());
        }
        assertEquals(expected, properties);
        // The editable property is a primitive boolean, reported by that type name.
        assertEquals("boolean", grid.getColumns().get(properties.indexOf("editable")).getTypeName());
        assertTrue(grid.getColumns().get(0).isShownByDefault());
    }

    @Test
    void onlyRowsTheRowPropertyAllowsAreSelectedForEditing() {
        List<Employee> list = employees();
        // Tom, at index 1, is marked not editable, so the boolean row property refuses him.
        list.get(1).setEditable(false);
        RichDataGridBean grid = new RichDataGridBean(list, new IRichDataColumn[] {
                new RichDataTextColumn(String.class, "firstName", "First")},
                new RichDataBooleanRowProperty(Employee.class, "editable"), null);
        // Selecting index 1 is refused, and index 2 is accepted.
        grid.rowSelectionListener(new RowSelectorEvent(new RowSelector(), 1, true));
        grid.rowSelectionListener(new RowSelectorEvent(new RowSelector(), 2, true));
        assertEquals(Arrays.asList(list.get(2)), new ArrayList(grid.getSelectedRows().keySet()));
        // The edit copy is keyed by the original row and starts with its values.
        assertEquals("Ann", ((Employee) grid.getSelectedRowEdits().get(list.get(2))).getFirstName());
    }

    @Test
    void sortsFiltersAndMovesColumnsKeepingTheEnds() {
        RichDataGridBean grid = new RichDataGridBean(employees(), new IRichDataColumn[] {
                new RichDataTextColumn(Integer.class, "id", "ID", false, false, true, true, true),
                new RichDataTextColumn(String.class, "firstName", "First"),
                new RichDataTextColumn(String.class, "lastName", "Last")}, null, null);
        FilterableSortableDataModel model = (FilterableSortableDataModel) grid.getData();
        // A lower-case j keeps only Johnson, so the filter ignores case. It also works before any
        // sort has run.
        model.getColumnFilterInput().put("lastName", "j");
        assertEquals("Tom", firstNames(grid), "a filter before any sort");
        // An empty filter value no longer narrows the rows.
        model.getColumnFilterInput().put("lastName", "");
        grid.sort("lastName");
        // Adams, Johnson and Smith come out ascending. A second sort on the same column reverses
        // them.
        assertEquals("Ann,Tom,Bob", firstNames(grid));
        grid.sort("lastName");
        assertEquals("Bob,Tom,Ann", firstNames(grid));
        // A leading space and lower case still match Bob, while the descending order stays in
        // force.
        model.getColumnFilterInput().put("firstName", " b");
        assertEquals("Bob", firstNames(grid));
        IRichDataColumn id = grid.getColumns().get(0);
        IRichDataColumn last = grid.getColumns().get(2);
        // The assertion treats the id column, built with those flags, as not moveable, so it stays
        // first.
        grid.moveColumnRight(id);
        assertTrue(id.isFirstInTable(), "a column that is not moveable stays");
        // Moving lastName left from index 2 swaps it with firstName, which becomes the last
        // column.
        grid.moveColumnLeft(last);
        assertEquals(Arrays.asList("id", "lastName", "firstName"), Arrays.asList(grid.getColumns().get(0).getProperty(),
                grid.getColumns().get(1).getProperty(), grid.getColumns().get(2).getProperty()));
        assertTrue(grid.getColumns().get(2).isLastInTable() && !last.isLastInTable());
        // Hiding the column that is now last makes lastName the last one shown.
        grid.hideColumn(grid.getColumns().get(2));
        assertTrue(last.isLastInTable());
    }

    @Test
    void newRowsGetIdsAfterTheirGridsRowsAndUpdatesRewrapTheList() {
        TestBean bean = new TestBean();
        RichDataGridBean names = bean.getRichDataGridBean2();
        bean.setEmpList(new ArrayList(employees().subList(0, 1)), new BaseRichDataColumn[] {
                new RichDataTextColumn(String.class, "firstName", "First")});
        // Each grid numbers new rows after its own rows, so the two grids give different ids.
        assertEquals(461, ((Employee) bean.getRichDataGridBean().eventListener.createNewRow()).getId());
        assertEquals(463, ((Employee) names.eventListener.createNewRow()).getId(), "each grid counts its own rows");
        // Replacing the wrapped list and then firing rowUpdated, here with null arguments, must
        // wrap the grid's own list again.
        names.getData().setWrappedData(new ArrayList());
        names.eventListener.rowUpdated(null, null);
        assertSame(names.getListData(), names.getData().getWrappedData());
        // Setting the employee list on the bean leaves the first grid with columns.
        assertFalse(bean.getRichDataGridBean().getColumns().isEmpty());
    }
}
