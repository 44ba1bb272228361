package com.icesoft.faces.facelets.component.table;

import java.io.Serializable;

import javax.faces.event.ActionEvent;
import javax.faces.model.DataModel;

/**
 * <p>
 * Subclass this bean to manage a table
 * AbstractEditableTableBean or AbstractIteratorTableBean.
 * </p>
 */
public abstract class BaseTableBean implements Serializable {

    protected int displayedRows = 10;

    /**
     * Not serialized, so it is null after deserialization until a subclass sets it again.
     * getPages() then returns 0.
     */
    protected transient DataModel data;

    protected boolean visible;

    public boolean isVisible() {
        return visible;
    }


    /**
     * <p>Increase the amount of rows to display</p>
     *
     * @param evt
     */
    public void increaseRows(ActionEvent evt) {
        displayedRows = displayedRows + 5;
    }

    /**
     * <p>Decreases the amount of rows to display</p>
     *
     * @param evt
     */
    public void decreaseRows(ActionEvent evt) {
        // Stops at the last step above zero, so getPages() never divides by zero or less.
        if (displayedRows > 5) {
            displayedRows = displayedRows - 5;
        }
    }

    /**
     * <p>Gets the amount of rows to display on the table</p>
     *
     * @return amount of rows currently displayed
     */
    public int getDisplayedRows() {
        return this.displayedRows;
    }

    /**
     * <p>Sets the amount of rows to display on the table</p>
     *
     * @param rows number of rows to display
     */
    public void setDisplayedRows(int rows) {
        this.displayedRows = rows;
    }

    /**
     * <p>Concrete classes implement this method to return their primary
     * DataModel.</p>
     *
     * @return primary data model used by the table.
     */
    public DataModel getData() {
        return data;
    }


    /**
     * <A NAME="getPages()>getPages</A> returns the number of pages for
     * pagination. It is based on the <code>displayedRows</code>.
     *
     * @return number of pages for pagination.
     */
    public int getPages() {
        if (data != null && data.getRowCount() > 0) {
            // 23 rows at 10 per page gives ceil(2.3) = 3. A row count of -1, which means unknown,
            // gives 0 pages.
            return (int) Math.ceil(((double) data.getRowCount() / displayedRows));
        } else {
            return 0;
        }
    }

}
