/*
 * Session-scoped managed bean giving test/grid.xhtml a rich data grid over two fixed employees.
 * The grid has an Integer ID text column and a Department list column whose choices come from the
 * expression #{testBean.departments}.
 */
package app;

import com.icesoft.faces.facelets.component.table.richdatagrid.IRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataGridBean;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataListColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;
import com.zenlazo.support.example.Employee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/** Test bean of test/grid.xhtml: a grid with a list column choosing from testBean's departments. */
@ManagedBean(name = "gridProbe")
@SessionScoped
public class GridProbe implements Serializable {

    /**
     * The employees are copied into a new ArrayList so rows can be added; the list from
     * Arrays.asList alone has a fixed size.
     */
    private final RichDataGridBean grid = new RichDataGridBean(new ArrayList<Employee>(Arrays.asList(
            new Employee(1, "Bob", "Smith", "Sales", "A", "X"), new Employee(2, "Tom", "Jones", "Support", "B", "X"))),
            new IRichDataColumn[] {new RichDataTextColumn(Integer.class, "id", "ID"),
                    new RichDataListColumn("dept", "Department", true, true, true, true, "#{testBean.departments}")},
            null, null);

    /**
     * Returns the same grid on each call, so edits made through it last for the session.
     */
    public RichDataGridBean getGrid() {
        return grid;
    }
}
