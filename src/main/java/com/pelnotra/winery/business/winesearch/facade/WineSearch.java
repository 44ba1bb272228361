package com.pelnotra.winery.business.winesearch.facade;

import com.pelnotra.winery.business.winesearch.domain.Wine;

import java.util.List;

/**
 * Business interface of the wine search.
 */
public interface WineSearch {

    /**
     * @return the wines whose name contains the text, ignoring case; every wine for null or empty
     * text.
     */
    List<Wine> findByName(String name);
}
