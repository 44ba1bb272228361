package com.zenlazo.support.example;

import com.icesoft.faces.facelets.component.table.editable.EditableTableException;
import com.icesoft.faces.facelets.component.table.editable.IEditableTableEventListener;
import com.icesoft.faces.facelets.component.table.richdatagrid.BaseRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataBooleanRowProperty;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataGridBean;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;

import java.util.ArrayList;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

/**
 * This class is similar to TestBean, backing the table of new records with its own datagrid.
 */
public class TestBeanNew {
    // Main datagrid bean
    private RichDataGridBean richDataGridBean;
    // Make an Array List to add Employees
    private ArrayList empList;
    private ArrayList departments;
    private ArrayList sections;
    // Toggle table on or off
    private boolean showNew = false;

    //~ Constructor -----------------------------------------------------------------------------


    /**
     * Creates a new instance of TestBeanNew
     */
    public TestBeanNew() {
        // This list belongs to this bean and is separate from the controller's list and from
        // TestBean's list.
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
        // This first layout has four String-typed columns, id included. resetList swaps in the
        // six-column layout, which types id as Integer.
        columns[0] = new RichDataTextColumn(String.class        ,"id"       ,"field1",true , true , true , true , true );
        columns[1] = new RichDataTextColumn(String.class        ,"firstName","field2",true , true , true , true , true );
        columns[2] = new RichDataTextColumn(String.class        ,"lastName" ,"field3",true , true , true , true , true );
        columns[3] = new RichDataTextColumn(String.class        ,"dept"     ,"field4",true , true , true , true , true );

        // Each row's editability comes from the Employee "editable" property.
        RichDataBooleanRowProperty editableRowProperty =
                new RichDataBooleanRowProperty(Employee.class, "editable");
        // The inner listener reads richDataGridBean at call time, so it follows any later grid
        // replacement.
        setRichDataGridBean(new RichDataGridBean(empList, columns, editableRowProperty, new MyTableEventListener()));
    }

    /**
     * Rebuilds the grid over the caller's list and columns. An empty list keeps the current grid,
     * and null throws NullPointerException. The empList field stays as it is.
     */
    public void setEmpList(ArrayList empList, BaseRichDataColumn[] columns) {
        System.out.println("SetEmpList Called!");
        if(!empList.isEmpty()) {
            RichDataBooleanRowProperty editableRowProperty =
                    new RichDataBooleanRowProperty(Employee.class, "editable");
            setRichDataGridBean(new RichDataGridBean(empList, columns, editableRowProperty, new MyTableEventListener()));
        }
    }

    /**
     * Flips showNew and rebuilds the grid from this bean's own empList with six columns. This
     * discards whatever setEmpList last installed.
     */
    public void resetList(ActionEvent actionEvent) {
        System.out.println("TestBeanNew resetList()");
        this.showNew = !showNew;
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
        setRichDataGridBean(new RichDataGridBean(empList, columns, editableRowProperty, new MyTableEventListener()));
    }

    /**
     * Gets the richDataGridBean attribute of the TestBeanNew object
     *
     * @return The richDataGridBean
     * @see RichDataGridBean
     */
    public RichDataGridBean getRichDataGridBean() {
        return richDataGridBean;
    }

    /**
     * Sets the richDataGridBean attribute of the TestBeanNew object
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
        // Built lazily on the first call. Setting null brings the three defaults back on the next
        // call.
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
        // Built lazily, and null resets it in the same way as departments.
        if (sections == null) {
            sections = new ArrayList();
            sections.add(new SelectItem("A"));
            sections.add(new SelectItem("B"));
            sections.add(new SelectItem("C"));
        }
        return sections;
    }

    /**
     * Set a list of sections
     * @param sections
     */
    public void setSections(ArrayList sections) {
        this.sections = sections;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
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
            // New rows get default department, section and company values, and the name fields are
            // left empty for the user.
            Employee emp = new Employee();
            // The id is 460 plus the current grid row count. With three rows, the new id is 463.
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
         * Nothing to undo in the model on a cancelled edit.
         */
        public void rowEditCanceled(Object row, Object rowEdit) throws EditableTableException {
        }

    }
}
