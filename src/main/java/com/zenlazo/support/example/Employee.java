/*
 * Holds one employee's id, names, department, section and company as plain bean properties that
 * the grids read and set. The editable flag starts true and is the row property the grids consult
 * to decide whether that row may be edited.
 */
package com.zenlazo.support.example;

import java.io.Serializable;

/**
 * An employee of the support examples' grids. Every employee starts editable.
 */
public class Employee implements Serializable {

    private int id;
    private String firstName;
    private String lastName;
    private String dept;
    private String section;
    private String company;
    /**
     * Set here, so both constructors leave it true, and only setEditable clears it.
     */
    private boolean editable = true;

    /**
     * Leaves id at 0 and every text field null until its setter runs, as createNewRow then fills
     * them.
     */
    public Employee() {
    }

    /**
     * Sets every field except editable, which stays true.
     */
    public Employee(int id, String firstName, String lastName, String dept, String section, String company) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dept = dept;
        this.section = section;
        this.company = company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
