/*
 * Session bean that holds three sample employees and a six-column layout, built once in the
 * constructor. Its two action handlers each flip a visibility flag and then pass that same list
 * and column array to a grid bean looked up by name.
 */
package com.zenlazo.support.example;

import com.icesoft.faces.facelets.component.table.richdatagrid.BaseRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;
import com.sun.rave.web.ui.appbase.AbstractSessionBean;

import java.util.ArrayList;

import javax.faces.event.ActionEvent;

public class TableControllerBean extends AbstractSessionBean {

    private boolean showNew = false;
    private boolean showExisting = false;
    private ArrayList empList = new ArrayList();
    private BaseRichDataColumn columns[];

    /**
         * Creates a new instance of TableControllerBean
         */
    public TableControllerBean() {
       
        // Create a few new employees
        empList.add(new Employee(1, "Bob", "Smith", "Sales", "A", "ICEsoft"));
        empList.add(new Employee(2, "Tom", "Johnson", "Support", "B", "ICEsoft"));
        empList.add(new Employee(3, "Ronald", "MacDonald", "Shipping", "C", "ICEsoft"));

        columns = new BaseRichDataColumn[6];
        // Arguments are value type, property name, header, then five flags whose meaning is set by
        // RichDataTextColumn; id is the only Integer column and the only one with its first two
        // flags false.
        columns[0] = new RichDataTextColumn(Integer.class, "id", "ID", false, false, true, false, false);
        columns[1] = new RichDataTextColumn(String.class, "firstName", "First Name", true, true, true, false, true );
        columns[2] = new RichDataTextColumn(String.class, "lastName", "Last Name", true, true, true, true, true );
        columns[3] = new RichDataTextColumn(String.class, "dept", "Department", true, true, true, true, true );
        columns[4] = new RichDataTextColumn(String.class, "section", "Section", true, true, false, true, true);
        columns[5] = new RichDataTextColumn(String.class, "company", "Company", true, true, false, false, true);

    }

    public boolean isShowExisting() {
        return showExisting;
    }

    public void setShowExisting(boolean showExisting) {
        this.showExisting = showExisting;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    /**
         * Show/Hide New Table
         *
         * @param actionEvent
         */

    public void showNewTable(ActionEvent actionEvent) {
        // The grid is re-fed on both show and hide clicks; TestBeanNew.setEmpList replaces its
        // grid only when the list is non-empty.
        this.showNew = !showNew;
        getTestBeanNew().setEmpList(empList, columns);
    }

    /**
     * Show/Hide Existing Table
     * @param actionEvent
     */
    public void showExistingTable(ActionEvent actionEvent) {
        this.showExisting = !showExisting;
        // Both handlers pass the same list and column array, so the two tables start from
        // identical data and layout.
        getTestBeanExisting().setEmpList(empList, columns);
    }

    /**
     * The bean registered under this name is the TestBeanNew that backs the table of new records.
     */
    private TestBeanNew getTestBeanNew() {
        return (TestBeanNew) getBean("testBeanNew");
    }

    private TestBean getTestBeanExisting() {
            // A bean registered under this name with a type other than TestBean makes the cast
            // throw ClassCastException.
            return (TestBean) getBean("testBeanExisting");
        }
}
