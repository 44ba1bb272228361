/*
 * Holds the two text values of one table row, both changeable after construction. TestBean's
 * submit overwrites the second value in place for each selected row.
 */
package com.zenlazo.support.example;

import java.io.Serializable;

/**
 * A row of the 029 table: two text columns.
 */
public class Item implements Serializable {

    private String itemOne;

    private String itemTwo;

    public Item(String itemOne, String itemTwo) {
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }

    public String getItemOne() {
        return itemOne;
    }

    public void setItemOne(String itemOne) {
        this.itemOne = itemOne;
    }

    public String getItemTwo() {
        return itemTwo;
    }

    public void setItemTwo(String itemTwo) {
        this.itemTwo = itemTwo;
    }
}
