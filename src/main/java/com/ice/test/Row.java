/*
 * Holds three string cells fixed at construction and read back through one getter each. Nothing
 * here checks or changes them, so null cells stay null.
 */
package com.ice.test;

/**
 * One row of TableBean's tables: three cells.
 */
public class Row {

    private String cell1;

    private String cell2;

    private String cell3;

    public Row(String cell1, String cell2, String cell3) {
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
    }

    public String getCell1() {
        return cell1;
    }

    public String getCell2() {
        return cell2;
    }

    public String getCell3() {
        return cell3;
    }
}
