/*
 * Renders one submit button per row. When that button was pressed, decode queues a
 * RowSelectorEvent with the current row index and the opposite of the bound value. broadcast then
 * writes the value, first clearing every row when only single selection is allowed. It then
 * records clickedRow and calls the selection method expressions. The table is the nearest UIData
 * ancestor.
 */
package com.icesoft.faces.component.ext;

import java.io.IOException;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

/**
 * Placed in a table column, renders a mark per row. Submitting a row's mark toggles that row
 * (its value, when bound, is written; other rows are deselected unless multiple), sets
 * clickedRow, then calls selectionListener with a RowSelectorEvent and selectionAction.
 */
public class RowSelector extends RowSelectorBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.RowSelector";

    public String getRendererType() {
        return null;
    }

    private UIData table() {
        UIComponent parent = getParent();
        // Stops at the first UIData ancestor; null is returned when no ancestor is one.
        while (parent != null && !(parent instanceof UIData)) {
            parent = parent.getParent();
        }
        return (UIData) parent;
    }

    private boolean selected() {
        // Only Boolean.TRUE counts as selected; a null or non-Boolean value reads as unselected.
        return Boolean.TRUE.equals(getValue());
    }

    public void decode(FacesContext context) {
        if (context.getExternalContext().getRequestParameterMap().containsKey(getClientId(context))) {
            // Decode runs with each row current in turn, so the row index names the pressed
            // button's row. The new state is the toggle of the value read at that point.
            queueEvent(new RowSelectorEvent(this, table().getRowIndex(), !selected()));
        }
    }

    /**
     * In the row of the event: writes the value (deselecting the other rows unless multiple),
     * sets clickedRow, then calls selectionListener and selectionAction.
     */
    public void broadcast(FacesEvent event) throws AbortProcessingException {
        super.broadcast(event);
        if (event instanceof RowSelectorEvent) {
            RowSelectorEvent rowEvent = (RowSelectorEvent) event;
            FacesContext context = getFacesContext();
            ValueExpression value = getValueExpression("value");
            if (value != null) {
                if (rowEvent.isSelected() && !isMultiple()) {
                    UIData table = table();
                    // Moves the table's row index through every row so the value expression writes
                    // false against each row's data. The clicked row is then restored. With rows 0
                    // to 4 and row 2 clicked, all five become false, then row 2 becomes true.
                    for (int i = 0; i < table.getRowCount(); i++) {
                        table.setRowIndex(i);
                        value.setValue(context.getELContext(), Boolean.FALSE);
                    }
                    table.setRowIndex(rowEvent.getRow());
                }
                // A deselect writes false only to the clicked row, in single and multiple mode
                // alike.
                value.setValue(context.getELContext(), Boolean.valueOf(rowEvent.isSelected()));
            }
            setClickedRow(rowEvent.getRow());
            if (getSelectionListener() != null) {
                getSelectionListener().invoke(context.getELContext(), new Object[] {event});
            }
            if (getSelectionAction() != null) {
                getSelectionAction().invoke(context.getELContext(), null);
            }
        }
    }

    public void encodeBegin(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("button", this);
        writer.writeAttribute("type", "submit", null);
        writer.writeAttribute("id", getClientId(context), null);
        writer.writeAttribute("name", getClientId(context), null);
        // The selected class replaces the style class rather than adding to it.
        String styleClass = selected() ? getSelectedClass() : getStyleClass();
        if (styleClass != null) {
            writer.writeAttribute("class", styleClass, null);
        }
        writer.writeText(selected() ? "Selected" : "Select", null);
        writer.endElement("button");
    }
}
