package com.zenlazo.support.example;

import com.icesoft.faces.facelets.component.table.editable.EditableTableException;
import com.icesoft.faces.facelets.component.table.editable.IEditableTableEventListener;
import com.icesoft.faces.facelets.component.table.richdatagrid.BaseRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.IRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataBooleanRowProperty;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataGridBean;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;

import java.util.ArrayList;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

/**
 * This class is the main demonstration class of an editable datagrid of employees.
 *
 */
public class TestBean {
    // Main datagrid bean
    private RichDataGridBean richDataGridBean;
    // Make an Array List to add Employees
    private ArrayList empList;
    private ArrayList departments;
    private ArrayList sections;
    // Toggle table on or off
    private boolean showExisting = false;

    //~ Constructor -----------------------------------------------------------------------------


    /**
     * Creates a new instance of TestBean
     */
    public TestBean() {
        // This list belongs to this bean. It is separate from the controller's list even though it
        // holds the same three sample employees.
        empList = new ArrayList();

        // Create a few new employees
        empList.add(new Employee(1, "Bob", "Smith", "Sales", "A", "ICEsoft"));
        empList.add(new Employee(2, "Tom", "Johnson", "Support", "B", "ICEsoft"));
        empList.add(new Employee(3, "Ronald", "MacDonald", "Shipping", "C", "ICEsoft"));

        // Runs last, because the grid wraps empList and needs the sample rows already added.
        initializeDataGrid();
    }

    //~ Methods ---------------------------------------------------------------------------------

    /**
     * Initializes a datagrid
     *
     */
    private void initializeDataGrid() {
        // Columns
        BaseRichDataColumn[] columns = new BaseRichDataColumn[4];
        // This first layout has four columns, and every one is String-typed, id included.
        // resetList swaps in the six-column layout, which types id as Integer.
        columns[0] = new RichDataTextColumn(String.class        ,"id"       ,"field1",true , true , true , true , true );
        columns[1] = new RichDataTextColumn(String.class        ,"firstName","field2",true , true , true , true , true );
        columns[2] = new RichDataTextColumn(String.class        ,"lastName" ,"field3",true , true , true , true , true );
        columns[3] = new RichDataTextColumn(String.class        ,"dept"     ,"field4",true , true , true , true , true );

        // Points the grid at the Employee "editable" property, so each row carries its own
        // editable flag.
        RichDataBooleanRowProperty editableRowProperty =
                new RichDataBooleanRowProperty(Employee.class, "editable");
        // The listener is an inner class, so createNewRow reads whichever richDataGridBean is
        // current when it runs, not the one built here.
        setRichDataGridBean(new RichDataGridBean(empList, (IRichDataColumn[]) columns, editableRowProperty, new MyTableEventListener()));
    }

    /**
     * Replaces the grid with one over the caller's list and columns. An empty list leaves the
     * current grid in place, and a null list throws NullPointerException. The empList field is not
     * changed, so a later resetList goes back to this bean's own list.
     */
    public void setEmpList(ArrayList empList, BaseRichDataColumn[] columns) {
        System.out.println("SetEmpList Called!");
        if(!empList.isEmpty()) {
            RichDataBooleanRowProperty editableRowProperty =
                    new RichDataBooleanRowProperty(Employee.class, "editable");
            setRichDataGridBean(new RichDataGridBean(empList, (IRichDataColumn[]) columns, editableRowProperty, new MyTableEventListener()));
        }
    }

    /**
     * Flips showExisting and rebuilds the grid from this bean's own empList with six columns. This
     * drops any list or columns set through setEmpList.
     */
    public void resetList(ActionEvent actionEvent) {
        System.out.println("TestBeanExisting resetList()");
        this.showExisting = !showExisting;
        // Columns
        BaseRichDataColumn[] columns = new BaseRichDataColumn[6];
        columns[0] = new RichDataTextColumn(Integer.class , "id"        , "ID"          , false , false , true  , false , false );
        columns[1] = new RichDataTextColumn(String.class  , "firstName" , "First Name"  , true  , true  , true  , false , true  );
        columns[2] = new RichDataTextColumn(String.class  , "lastName"  , "Last Name"   , true  , true  , true  , true  , true  );
        columns[3] = new RichDataTextColumn(String.class  , "dept"      , "Department"  , true  , true  , true  , true  , true  );
        columns[4] = new RichDataTextColumn(String.class  , "section"   , "Section"     , true  , true  , false , true  , true );
        columns[5] = new RichDataTextColumn(String.class  , "company"   , "Company"     , true  , true  , false , false , true  );

        RichDataBooleanRowProperty editableRowProperty =
                new RichDataBooleanRowProperty(Employee.class, "editable");
        setRichDataGridBean(new RichDataGridBean(empList, (IRichDataColumn[]) columns, editableRowProperty, new MyTableEventListener()));
    }

    /**
     * Gets the richDataGridBean attribute of the TestBean object
     *
     * @return The richDataGridBean
     * @see RichDataGridBean
     */
    public RichDataGridBean getRichDataGridBean() {
        return richDataGridBean;
    }

    /**
     * Sets the richDataGridBean attribute of the TestBean object
     *
     * @param a_richDataGridBean The new richDataGridBean
     * @see RichDataGridBean
     */
    public void setRichDataGridBean(RichDataGridBean a_richDataGridBean) {
        this.richDataGridBean = a_richDataGridBean;
    }

    /**
     * Get a list of departments
     * @return Select items of departments
     */
    public ArrayList getDepartments() {
        // Built lazily on the first call. After setDepartments(null), the three defaults are
        // rebuilt on the next call.
        if (departments == null) {
            departments = new ArrayList();
            departments.add(new SelectItem("Sales"));
            departments.add(new SelectItem("Support"));
            departments.add(new SelectItem("Shipping"));
        }
        return departments;
    }

    /**
     * Set a list of the departments
     * @param departments
     */
    public void setDepartments(ArrayList departments) {
        this.departments = departments;
    }

    /**
     * Get a list of sections
     * @return Select items of sections.
     */
    public ArrayList getSections() {
        // Built lazily in the same way as departments. Passing null to setSections brings the
        // defaults back.
        if (sections == null) {
            sections = new ArrayList();
            sections.add(new SelectItem("A"));
            sections.add(new SelectItem("B"));
            sections.add(new SelectItem("C"));
        }
        return sections;
    }

    /**
     * Show/Hide existing record table
     * @return
     */
    public boolean isShowExisting() {
        return showExisting;
    }

    /**
     * Set the boolean used to toggle the existing record table
     * @param showExisting
     */
    public void setShowExisting(boolean showExisting) {
        this.showExisting = showExisting;
    }

    /**
     * Set a list of sections
     * @param sections
     */
    public void setSections(ArrayList sections) {
        this.sections = sections;
    }

    /**
     * Internal class dealing with table events connecting the view to the model
     *
     * @see IEditableTableEventListener
     */
    class MyTableEventListener
            implements IEditableTableEventListener {

        /**
         * Creates a new row in the table
         *
         * @return A new row
         */
        public Object createNewRow() {
            // Starts a new row with default department, section and company. The name fields are
            // left to the user.
            Employee emp = new Employee();
            // The id is 460 plus the grid's current row count, so with the three starting rows the
            // new row gets 463. The count comes from the grid, not from empList.
            emp.setId(460 + richDataGridBean.getData().getRowCount());
            emp.setDept("Sales");
            emp.setSection("A");
            emp.setCompany("ICEsoft");
            return emp;
        }

        /**
         * Called when a row is deleted; no action is taken
         *
         * @param rowDeleted The row deleted
         */
        public void rowDeleted(Object rowDeleted) {
        }

        /**
         * Called when a row is selected; no action is taken
         *
         * @param rowSelected The row selected
         */
        public void rowSelected(Object rowSelected) {
        }

        /**
         * Called when a row is updated; no action is taken
         *
         * @param oldRow The row before update
         * @param newRow The row after update
         */
        public void rowUpdated(Object oldRow, Object newRow) {
        }

        /**
         * A cancelled edit needs no model change here, so nothing is done.
         */
        public void rowEditCanceled(Object o, Object o1) throws EditableTableException {
        }

    }
}
