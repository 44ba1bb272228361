/*
 * Answers name searches over the wine list. Each findByName call has readWines reread wines.txt
 * from the class path, then keeps the wines whose lowercased name contains the lowercased text, in
 * file order.
 */
package com.pelnotra.winery.business.winesearch.facade;

import com.pelnotra.winery.business.winesearch.domain.Wine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.ejb.Stateless;

/**
 * Searches the wines listed in wines.txt (one wine a line: name;age;image;price), in file order.
 */
@Stateless
public class WineSearchBean implements WineSearch {

    public List<Wine> findByName(String name) {
        // Null becomes empty text, and every name contains the empty string, so null or empty text
        // matches every wine.
        String text = name == null ? "" : name.toLowerCase(Locale.ROOT);
        List<Wine> found = new ArrayList<Wine>();
        for (Wine wine : readWines()) {
            if (wine.getName().toLowerCase(Locale.ROOT).contains(text)) {
                found.add(wine);
            }
        }
        return found;
    }

    private List<Wine> readWines() {
        List<Wine> wines = new ArrayList<Wine>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WineSearchBean.class.getResourceAsStream("/wines.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.split(";");
                // Lines without exactly four fields are skipped, while a non-numeric age or price
                // still throws NumberFormatException.
                if (fields.length == 4) {
                    wines.add(new Wine(fields[0], Integer.parseInt(fields[1].trim()), fields[2],
                            new BigDecimal(fields[3].trim())));
                }
            }
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so findByName needs no throws clause.
            throw new IllegalStateException("wines.txt cannot be read", e);
        }
        return wines;
    }
}
