/*
 * Adapts wine search results to a JSF ListDataModel in which each row is a TreeMap from a column
 * key to a String value. The no-argument constructor wraps two placeholder rows, while the search
 * constructor wraps the rows list instead. setWineName stores the name and calls refreshTable,
 * which asks the search facade for wines by that name and rebuilds the rows.
 */
package com.pelnotra.winery.presentation.table;

import com.pelnotra.winery.business.winesearch.domain.Wine;
import com.pelnotra.winery.business.winesearch.facade.WineSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.faces.model.ListDataModel;

public class WineDataModel extends ListDataModel {
    public static final String NAME = "NAME";
    public static final String AGE = "AGE";
    public static final String IMAGE = "IMAGE";
    public static final String PRICE = "PRICE";

    private String wineName;
    private WineSearch search;
    /**
     * refreshTable refills this list in place, so the list wrapped by the search constructor shows
     * new results without another setWrappedData call.
     */
    private List rows = new ArrayList();

    public WineDataModel(){
        setWrappedData(initialData());
    }

    public WineDataModel(WineSearch search) {
        this.search = search;
        setWrappedData(this.rows);
    }

    public void setWineName(String wineName) {
        this.wineName = wineName;
        refreshTable();
    }

    public String getWineName() {
        return wineName;

    }


    public void refreshTable() {
        // Clearing first stops rows from an earlier name piling up under the new results.
        rows.clear();  // empty the previous data
        List<Wine> foundWines = search.findByName(wineName);

        for (Wine wine : foundWines) {
            Map columns = new TreeMap();
            columns.put(NAME, wine.getName());
            columns.put(AGE, String.valueOf(wine.getAge()));
            columns.put(IMAGE, wine.getImageUrl());
            columns.put(PRICE, wine.getPrice().toPlainString());
            rows.add(columns);
        }
    }

    public List initialData() {
        List initialRows = new ArrayList();

        // Builds two identical rows whose values are the column labels, so row 0 maps NAME to
        // "Name".
        for (int row = 0; row < 2; row++) {
            Map columns = new TreeMap();
            columns.put(NAME, "Name");  // placeholder text shown as each column's value
            columns.put(AGE, "Age");
            columns.put(IMAGE, "Image");
            columns.put(PRICE, "Price");

            initialRows.add(columns);  // add a row
        }
        return initialRows;
    }
}
