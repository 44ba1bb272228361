package com.zenlazo.support.example;

import java.io.Serializable;
import java.util.ArrayList;

public class TestBean implements Serializable {
    /**
     * Held as a String, starting at "10" until set.
     */
    private String rows = "10";
    private ArrayList dummyList = new ArrayList();

    public ArrayList getDummyList() {
        return dummyList;
    }

    public void setDummyList(ArrayList dummyList) {
        // Keeps the caller's list itself, not a copy.
        this.dummyList = dummyList;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
