/*
 * Session-scoped JSF backing bean that holds the state for several example pages: an editable
 * employee grid, a second editable grid with only name columns, a selectable item table, a file
 * upload, two popups and plain input fields. After construction both grids wrap the same empList,
 * and the constructor must fill empList before building them. The grid in richDataGridBean can be
 * rebuilt later by initializeDataGrid, setEmpList or resetList, and each rebuild gets a fresh
 * MyTableEventListener. That listener reads the grid fields when an event fires, not when it is
 * created. The other members are independent flags and values bound from the views and flipped by
 * the action methods.
 */
package com.zenlazo.support.example;

import com.icesoft.faces.component.ext.HtmlCommandButton;
import com.icesoft.faces.component.inputfile.InputFile;
import com.icesoft.faces.facelets.component.table.editable.IEditableTableEventListener;
import com.icesoft.faces.facelets.component.table.richdatagrid.BaseRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataBooleanRowProperty;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataGridBean;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataListColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import org.zenlazo.ace.model.table.RowStateMap;

/**
 * This class is the main demonstration class of an editable datagrid of employees. It is also the
 * session bean testBean of the support examples 027 to 034, and 026 registers it again as
 * testBeanExisting.
 *
 */
@ManagedBean(name="testBean")
@SessionScoped
public class TestBean implements Serializable {

	// Main datagrid bean
	private RichDataGridBean richDataGridBean;
	/**
	 * Second grid, built once in the constructor over empList with only the first and last name
	 * columns; its listener is created with namesGrid true, and rowUpdated re-wraps empList into
	 * its data model.
	 */
	private RichDataGridBean richDataGridBean2;
    // Make an Array List to add Employees
    private ArrayList empList = new ArrayList();
    /**
     * Null until getDepartments first runs, and setDepartments(null) brings the three defaults
     * back on the next read.
     */
    private ArrayList departments;
    /**
     * Null until getSections first runs, and it is filled the same lazy way as departments.
     */
    private ArrayList sections;
    // Toggle table on or off
    private boolean showExisting = false;

    /**
     * Both render flags start false and are flipped only by togglePopup and toggleContent or by
     * their setters.
     */
    private boolean popupRendered = false;
    private boolean contentRendered = false;
    /**
     * Button that togglePopup asks to take focus; it starts as a new component and is replaced
     * through setTestButton when a view binds it.
     */
    private HtmlCommandButton testButton = new HtmlCommandButton();

    /**
     * Four Items built in the constructor; the table over them keeps its selection in stateMap,
     * which submit reads.
     */
    private ArrayList itemList;
    /**
     * Selection state that submit reads; each selected row must be an Item or the cast in submit
     * fails.
     */
    private RowStateMap stateMap = new RowStateMap();

    private String inputText;
    /**
     * Name of the last uploaded file, set only by fileUpload and only when a file was received.
     */
    private String fileName;
    private String contentField;

    private String inputOneValue;
    private String inputTwoValue;
    private Date date;
    private String inputThreeValue;
    private String inputFourValue;

    /**
     * popup1 and popup2 are package-private with getters but no setters, so only the show, hide
     * and switch actions change them.
     */
    boolean popup1 = false;
    
    boolean popup2 = false;

    /**
     * Row count kept as a String in the form the view binds it, starting at "10".
     */
    private String rows = "10";
    private ArrayList dummyList = new ArrayList();

    //~ Constructor -----------------------------------------------------------------------------

    /**
     * Creates a new instance of TestBean
     */
    public TestBean() {
        // Sample rows with ids 1 to 3; their departments and sections match the labels offered by
        // getDepartments and getSections.
        empList.add(new Employee(1, "Bob", "Smith", "Sales", "A", "ICEsoft"));
        empList.add(new Employee(2, "Tom", "Johnson", "Support", "B", "ICEsoft"));
        empList.add(new Employee(3, "Ronald", "MacDonald", "Shipping", "C", "ICEsoft"));

        // Runs after the sample rows are added, because the grid wraps empList.
        initializeDataGrid();

        // The generated-column grid then replaces the four-column one.
        richDataGridBean = new RichDataGridBean(empList);
        
        // Only the two name columns, used for richDataGridBean2 below.
        BaseRichDataColumn editableRichDataColumns [] = {
        	new RichDataTextColumn(String.class, "firstName", "First Name", true, true, true, true, true),
        	new RichDataTextColumn(String.class, "lastName", "Last Name", true, true, true, true, true)	
        };
     	
     	BaseRichDataColumn tableColumns[] = {
                new RichDataTextColumn(Integer.class, "id", "ID", false, false, true, false, false),
                new RichDataTextColumn(String.class, "firstName", "First Name", true, true, true, false, true),
                new RichDataTextColumn(String.class, "lastName", "Last Name", true, true, true, true, true),
                new RichDataListColumn("dept", "Department", true, false, true, true, "#{testBean.departments}"),
                new RichDataListColumn("section", "Section", true, true, false, true, "#{testBean.sections}"),
                new RichDataTextColumn(String.class, "company", "Company", true, true, false, false, true)
        };
     	
        tableColumns[0].setWidth("50px");
        
        // Whether a row can be edited comes from the Employee editable property, the same rule
        // every grid in this bean uses.
        RichDataBooleanRowProperty editableRowProperty = new RichDataBooleanRowProperty(Employee.class, "editable");
     	   	
        // The listener gets true, so createNewRow counts the rows of this grid rather than
        // richDataGridBean.
        richDataGridBean2 = new RichDataGridBean(empList, editableRichDataColumns, editableRowProperty, new MyTableEventListener(true));

        // Each Item starts with an empty second value; submit later sets itemTwo on the selected
        // ones.
        itemList = new ArrayList();
        itemList.add(new Item("One", ""));
        itemList.add(new Item("Two", ""));
        itemList.add(new Item("Three", ""));
        itemList.add(new Item("Four", ""));
    }

    //~ Methods ---------------------------------------------------------------------------------

    /**
     * Initializes a datagrid
     *
     */
    private void initializeDataGrid() {
        // Columns
        BaseRichDataColumn[] columns = new BaseRichDataColumn[4];
        // The headers are the labels field1 to field4, and id is declared String here, while
        // resetList declares it Integer.
        columns[0] = new RichDataTextColumn(String.class        ,"id"       ,"field1",true , true , true , true , true );
        columns[1] = new RichDataTextColumn(String.class        ,"firstName","field2",true , true , true , true , true );
        columns[2] = new RichDataTextColumn(String.class        ,"lastName" ,"field3",true , true , true , true , true );
        columns[3] = new RichDataTextColumn(String.class        ,"dept"     ,"field4",true , true , true , true , true );

        RichDataBooleanRowProperty editableRowProperty =
                new RichDataBooleanRowProperty(Employee.class, "editable");
        // The listener is an inner class, so createNewRow counts whichever richDataGridBean is
        // current when it runs, not the one built here.
        setRichDataGridBean(new RichDataGridBean(empList, columns, editableRowProperty, new MyTableEventListener(false)));
    }

    /**
     * This takes two parameters, so it is not a bean property setter and must be called from code.
     * An empty list leaves the current grid untouched. The empList field is never replaced, so the
     * listeners keep logging the size of the original list.
     */
    public void setEmpList(ArrayList empList, BaseRichDataColumn[] columns) {
        System.out.println("SetEmpList Called!");
        if(!empList.isEmpty()) {
            RichDataBooleanRowProperty editableRowProperty =
                    new RichDataBooleanRowProperty(Employee.class, "editable");
            setRichDataGridBean(new RichDataGridBean(empList, columns, editableRowProperty, new MyTableEventListener(false)));
        }
    }

    public void resetList(ActionEvent actionEvent) {
        System.out.println("TestBeanExisting resetList()");
        // Each call flips showExisting, which starts false, so the existing-record table shows
        // after odd calls and hides after even ones.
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
        // The grid wraps the same empList, so the rebuilt grid shows the list's current contents.
        setRichDataGridBean(new RichDataGridBean(empList, columns, editableRowProperty, new MyTableEventListener(false)));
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
	 * @param richDataGridBean The new richDataGridBean
	 * @see RichDataGridBean
	 */
	public void setRichDataGridBean(RichDataGridBean richDataGridBean) {
		this.richDataGridBean = richDataGridBean;
	}

	public RichDataGridBean getRichDataGridBean2() {
		return richDataGridBean2;
	}

	public void setRichDataGridBean2(RichDataGridBean richDataGridBean2) {
		this.richDataGridBean2 = richDataGridBean2;
	}

    /**
     * Get a list of departments
     * @return Select items of departments
     */
    public ArrayList getDepartments() {
        // Built lazily on the first call. After setDepartments(null), the three defaults are
        // rebuilt on the next call. These labels match the dept values given to employees and the
        // "Sales" default in createNewRow. Keep them in step.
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
        // Filled lazily like getDepartments; A, B and C match the sample employees' sections and
        // the "A" default in createNewRow.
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

    public boolean isContentRendered() {
        return contentRendered;
    }

    public void setContentRendered(boolean contentRendered) {
        this.contentRendered = contentRendered;
    }

    public boolean isPopupRendered() {
        return popupRendered;
    }

    public void setPopupRendered(boolean popupRendered) {
        this.popupRendered = popupRendered;
    }

    // Shows or hides the popup and moves focus back to the test button
    public void togglePopup(ActionEvent event){
        // The flag is flipped first, then the bound button is asked for focus so it keeps focus
        // after the popup opens or closes.
        popupRendered = !popupRendered;
        testButton.requestFocus();
    }

    public void toggleContent(ActionEvent e) {
        contentRendered = !contentRendered;
    }

    public HtmlCommandButton getTestButton() {
        return this.testButton;
    }

    public void setTestButton(HtmlCommandButton testButton) {
        this.testButton = testButton;
    }

    public ArrayList getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList itemList) {
        this.itemList = itemList;
    }

    public RowStateMap getStateMap() {
        return stateMap;
    }

    public void setStateMap(RowStateMap stateMap) {
        this.stateMap = stateMap;
    }

    public void submit(ActionEvent event) {

        // Only rows selected in stateMap change, and with none selected nothing happens.
        for (Object obj : getStateMap().getSelected()) {
            Item i = (Item) obj;
            System.out.println("Change Col Two Value");
            i.setItemTwo("Submitted!");
        }
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentField() {
        return contentField;
    }

    public void setContentField(String contentField) {
        this.contentField = contentField;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String enteredText) {
        this.inputText = enteredText;
    }

    public void fileUpload(ActionEvent event) {
        System.out.println("Uploading File");
        // The cast assumes the event comes from an InputFile component; any other source throws
        // ClassCastException.
        InputFile inputFile = (InputFile) event.getSource();
        File uploadedFile = inputFile.getFile();
        // When no file came back, fileName keeps whatever value it had before.
        if (uploadedFile != null) {
            System.out.println("File name: " + uploadedFile.getName());
            fileName = uploadedFile.getName();
        }
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getInputOneValue() {
        return inputOneValue;
    }
   
    public void setInputOneValue(String inputOneValue) {
        this.inputOneValue = inputOneValue;
    }

    public String getInputTwoValue() {
        return inputTwoValue;
    }

    public void setInputTwoValue(String inputTwoValue) {
        this.inputTwoValue = inputTwoValue;
    }

    public TimeZone getTimeZone() {
        // Read from the JVM on every call rather than stored, which is why there is no setter.
        return TimeZone.getDefault();
    }

    public String getInputFourValue() {
        return inputFourValue;
    }

    public void setInputFourValue(String inputFourValue) {
        this.inputFourValue = inputFourValue;
    }

    public String getInputThreeValue() {
        return inputThreeValue;
    }

    public void setInputThreeValue(String inputThreeValue) {
        this.inputThreeValue = inputThreeValue;
    }

    /**
     * Each popup action only sets flags and returns an empty outcome string.
     */
    public String show1(){
        popup1 = true;
        return "";     
    }
    
    public String show2(){
        popup2 = true;
        return "";   
    }    
 
    public String showAll(){
        popup1 = true;
        popup2 = true;
        return "";   
    }
    
    /**
     * Inverts each flag separately, so (true,false) becomes (false,true) but (false,false) becomes
     * (true,true).
     */
    public String switchPopups(){
        popup1 = !popup1;
        popup2 = !popup2;
        return "";   
    }    

    public String hide1(){
        popup1 = false;
        return "";
    }
    
    public String hide2(){
        popup2 = false;
        return "";
    }  
    
    public String hideAll(){
        popup1 = false;
        popup2 = false;
        return "";
    }

    public boolean isPopup1() {
        return popup1;
    }

    public boolean isPopup2() {
        return popup2;
    }

    public ArrayList getDummyList() {
        return dummyList;
    }

    public void setDummyList(ArrayList dummyList) {
        this.dummyList = dummyList;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
	
	/**
	 * This is an inner (non-static) class, so it can reach both grids and empList of the
	 * enclosing session bean.
	 */
	class MyTableEventListener implements IEditableTableEventListener{

		/** Whether this listens to richDataGridBean2, the names grid, rather than richDataGridBean. */
		private final boolean namesGrid;

		/**
		 * namesGrid is fixed at creation and picks which grid field createNewRow reads.
		 */
		MyTableEventListener(boolean namesGrid) {
			this.namesGrid = namesGrid;
		}

		@Override
		public Object createNewRow() {
			// The grid field is read when the event fires, so a grid replaced after this listener
			// was built is the one counted.
			RichDataGridBean grid = namesGrid ? richDataGridBean2 : richDataGridBean;
			System.out.println("New Row Called!");
			System.out.println("New Row - Bean Row Items: " + grid.getData().getRowCount());
			System.out.println("New Row - List Items: " + empList.size());
			Employee emp = new Employee();
			// The id is 460 plus the current row count; with the three sample rows the new id is
			// 463.
			emp.setId(460+grid.getData().getRowCount());
			// The defaults match the first labels of getDepartments and getSections, and the names
			// are left unset; the Employee is only returned here, not added to empList.
			emp.setDept("Sales");
			emp.setSection("A");
			emp.setCompany("ICEsoft");
			return emp;
		}

		@Override
		public void rowDeleted(Object row) {
			// rowDeleted, rowSelected and rowEditCanceled only log and change no state.
			System.out.println("Delete Row!");
		}

		@Override
		public void rowSelected(Object row) {
			System.out.println("Row Selected!");
		}

		@Override
		public void rowUpdated(Object oldBean, Object newBean) {
			System.out.println("Row Updated!");
			System.out.println("Update Row Before - Bean Row Items: " + richDataGridBean2.getData().getRowCount());
			System.out.println("Update Row Before - List Items: " + empList.size());
			// Re-wraps empList so that the names grid's data model reflects the list; namesGrid is
			// not checked, so both kinds of listener refresh richDataGridBean2, and the row counts
			// logged before and after show the effect.
			richDataGridBean2.getData().setWrappedData(empList);
			System.out.println("Update Row After - Bean Row Items: " + richDataGridBean2.getData().getRowCount());
			System.out.println("Update Row After - List Items: " + empList.size());
		}

		@Override
		public void rowEditCanceled(Object oldBean, Object newBean) {
			System.out.println("Row Update Cancelled!");
		}
		
	}
}
