package org.zenlazo.ace.model.table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the rows of a table, by row: a row's state is made on first use, so a page can
 * bind #{map[row].selected}.
 */
public class RowStateMap extends HashMap<Object, RowStateMap.RowState> {

    public RowState get(Object row) {
        RowState state = super.get(row);
        if (state == null) {
            state = new RowState();
            put(row, state);
        }
        return state;
    }

    /** @return the rows whose state is selected. */
    public List getSelected() {
        List selected = new ArrayList();
        for (Map.Entry<Object, RowState> entry : entrySet()) {
            if (entry.getValue().isSelected()) {
                selected.add(entry.getKey());
            }
        }
        return selected;
    }

    /**
     * The state of one row.
     */
    public static class RowState implements Serializable {

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
