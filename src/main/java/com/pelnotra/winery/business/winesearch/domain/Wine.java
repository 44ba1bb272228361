/*
 * Holds one wine's name, age, image address and price, set by the constructor and only read back
 * through getters. WineSearchBean builds these from lines of wines.txt.
 */
package com.pelnotra.winery.business.winesearch.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One wine of the cellar.
 */
public class Wine implements Serializable {

    private String name;
    private int age;
    private String imageUrl;
    private BigDecimal price;

    /**
     * Stores each argument as given, with no checks.
     */
    public Wine(String name, int age, String imageUrl, BigDecimal price) {
        this.name = name;
        this.age = age;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
