/*
 * Builds three raw lists of Row objects from consecutive number strings at three sizes, and
 * exposes each through a getter and setter pair.
 */
package com.ice.test;

import java.util.ArrayList;
import java.util.List;

public class TableBean {
    
    private List values = new ArrayList();

    private List values10;

    private List values4000;

    public TableBean() {
        super();
        // Each step adds one Row of three consecutive numbers, so i runs 0, 3, …, 1998 for 667
        // rows, the last being "1998", "1999", "2000".
        for (int i = 0; i < 2000; i+=3) {
            this.values.add(new Row(String.valueOf(i),String.valueOf(i+1),String.valueOf(i+2)));
        }
        this.values10 = new ArrayList();
        // i takes 0, 3, 6 and 9, giving four rows that end with "9", "10", "11".
        for (int i = 0; i < 10; i+=3) {
            this.values10.add(new Row(String.valueOf(i),String.valueOf(i+1),String.valueOf(i+2)));
        }
        this.values4000 = new ArrayList();
        // Gives 1334 rows, the last starting at "3999".
        for (int i = 0; i < 4000; i+=3) {
            this.values4000.add(new Row(String.valueOf(i),String.valueOf(i+1),String.valueOf(i+2)));
        }
    }

    /**
     * @return the values
     */
    public List getValues() {
        // Returns the held list itself, so a caller's changes show in the bean.
        return values;
    }

    /**
     * @param values the values to set
     */
    public void setValues(List values) {
        // Replaces the reference outright, with no copy or null check.
        this.values = values;
    }

    /**
     * @return the values10
     */
    public List getValues10() {
        return values10;
    }

    /**
     * @param values10 the values10 to set
     */
    public void setValues10(List values10) {
        this.values10 = values10;
    }

    /**
     * @return the values4000
     */
    public List getValues4000() {
        return values4000;
    }

    /**
     * @param values4000 the values4000 to set
     */
    public void setValues4000(List values4000) {
        this.values4000 = values4000;
    }
    
}
