package com.icesoft.faces.component.ext;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;
import javax.faces.event.PhaseId;

/**
 * Fired by a RowSelector when a row is selected or deselected.
 */
public class RowSelectorEvent extends FacesEvent {

    private final int row;

    private final boolean selected;

    public RowSelectorEvent(UIComponent rowSelector, int row, boolean selected) {
        super(rowSelector);
        this.row = row;
        this.selected = selected;
        setPhaseId(PhaseId.INVOKE_APPLICATION);
    }

    /** @return the index of the row in the table's data. */
    public int getRow() {
        return row;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
