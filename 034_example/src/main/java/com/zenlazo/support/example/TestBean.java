package com.zenlazo.support.example;

import com.icesoft.faces.facelets.component.table.editable.IEditableTableEventListener;
import com.icesoft.faces.facelets.component.table.richdatagrid.BaseRichDataColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataBooleanRowProperty;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataGridBean;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataListColumn;
import com.icesoft.faces.facelets.component.table.richdatagrid.RichDataTextColumn;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

@ManagedBean(name="testBean")
@SessionScoped
public class TestBean implements Serializable {

	private RichDataGridBean richDataGridBean;
	private RichDataGridBean richDataGridBean2;
    private ArrayList empList = new ArrayList();
    private ArrayList departments;
    private ArrayList sections;

    public TestBean() {
    	
        empList.add(new Employee(1, "Bob", "Smith", "Sales", "A", "ICEsoft"));
        empList.add(new Employee(2, "Tom", "Johnson", "Support", "B", "ICEsoft"));
        empList.add(new Employee(3, "Ronald", "MacDonald", "Shipping", "C", "ICEsoft"));
        
        richDataGridBean = new RichDataGridBean(empList);
        
        BaseRichDataColumn editableRichDataColumns [] = {
        	new RichDataTextColumn(String.class, "firstName", "First Name", true, true, true, true, true),
        	new RichDataTextColumn(String.class, "lastName", "Last Name", true, true, true, true, true)	
        };
     	
     	BaseRichDataColumn tableColumns[] = {
                new RichDataTextColumn(Integer.class, "id", "ID", false, false, true, false, false),
                new RichDataTextColumn(String.class, "firstName", "First Name", true, true, true, false, true),
                new RichDataTextColumn(String.class, "lastName", "Last Name", true, true, true, true, true),
                new RichDataListColumn("dept", "Department", true, false, true, true, "#{testBean.departments}"),
                new RichDataListColumn("section", "Department", true, true, false, true, "#{testBean.sections}"),
                new RichDataTextColumn(String.class, "company", "Company", true, true, false, false, true)
        };
     	
        tableColumns[0].setWidth("50px");
        
        // The property name must match a boolean property of Employee.
        RichDataBooleanRowProperty editableRowProperty = new RichDataBooleanRowProperty(Employee.class, "editable");
     	   	
        // The same empList instance is given to both grids. Only first and last name are shown
        // here, and the Employee "editable" property decides row editing.
        richDataGridBean2 = new RichDataGridBean(empList, editableRichDataColumns, editableRowProperty, new MyTableEventListener());
        
        // These labels match the dept values given to employees and the "Sales" default in
        // createNewRow. Keep them in step.
        departments = new ArrayList();
        departments.add(new SelectItem("Sales"));
        departments.add(new SelectItem("Support"));
        departments.add(new SelectItem("Shipping"));
        
        sections = new ArrayList();
        sections.add(new SelectItem("A"));
        sections.add(new SelectItem("B"));
        sections.add(new SelectItem("C"));
    }

	public RichDataGridBean getRichDataGridBean() {
		return richDataGridBean;
	}

	public void setRichDataGridBean(RichDataGridBean richDataGridBean) {
		this.richDataGridBean = richDataGridBean;
	}

	public RichDataGridBean getRichDataGridBean2() {
		return richDataGridBean2;
	}

	public void setRichDataGridBean2(RichDataGridBean richDataGridBean2) {
		this.richDataGridBean2 = richDataGridBean2;
	}

	public ArrayList getDepartments() {
		return departments;
	}

	public void setDepartments(ArrayList departments) {
		this.departments = departments;
	}

	public ArrayList getSections() {
		return sections;
	}

	public void setSections(ArrayList sections) {
		this.sections = sections;
	}
	
	/**
	 * This is an inner (non-static) class, so it can reach richDataGridBean2 and empList of the
	 * enclosing session bean.
	 */
	class MyTableEventListener implements IEditableTableEventListener{

		@Override
		public Object createNewRow() {
			System.out.println("New Row Called!");
			System.out.println("New Row - Bean Row Items: " + richDataGridBean2.getData().getRowCount());
			System.out.println("New Row - List Items: " + empList.size());
			// The defaults fill fields that the editable columns do not show.
			Employee emp = new Employee();
			// The id is 460 plus the grid's current row count. With the three starting employees a
			// new row gets id 463.
			emp.setId(460+richDataGridBean2.getData().getRowCount());
			emp.setDept("Sales");
			emp.setSection("A");
			emp.setCompany("ICEsoft");
			return emp;
		}

		@Override
		public void rowDeleted(Object row) {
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
			// This re-wraps the grid's data model around empList after an edit, so the grid reads
			// its rows from that list again. The row counts printed before and after show whether
			// the two had drifted apart.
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
