/*
 * Pages a UIData found through the for attribute. It renders first, previous, numbered, next and
 * last buttons that all submit under the paginator's client id. decode reads the pressed button's
 * value, computes a page index and hands it to showPage, which clamps it and turns it into the
 * table's first row. gotoFirstPage only sets a volatile flag, which the next decode or encodeBegin
 * consumes through applyFirstPage before the page is read or rendered. saveState keeps only
 * forTable beside the superclass state; the pending flag lives in the instance alone.
 */
package com.icesoft.faces.component.datapaginator;

import java.io.IOException;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Pages the table named by its for attribute: first, previous, next, last and one link per
 * page, each setting the table's first row.
 */
public class DataPaginator extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.DataPaginator";

    /**
     * A literal for id. When it is null, getFor falls back to the for value expression.
     */
    private String forTable;

    /**
     * Set by gotoFirstPage, possibly outside any request; the next postback's decode, or the next
     * render, goes to page one before the table is shown.
     */
    private volatile boolean firstPagePending;

    public String getFamily() {
        return "com.icesoft.faces.DataPaginator";
    }

    public String getRendererType() {
        return null;
    }

    public String getFor() {
        if (forTable != null) {
            return forTable;
        }
        ValueExpression ve = getValueExpression("for");
        return ve == null ? null : (String) ve.getValue(getFacesContext().getELContext());
    }

    public void setFor(String forTable) {
        this.forTable = forTable;
    }

    /** Goes back to page one at the next render; may be called from any thread. */
    public void gotoFirstPage() {
        firstPagePending = true;
    }

    private UIData table() {
        // findComponent resolves the id relative to this paginator's naming container, and the
        // result is cast to UIData.
        return (UIData) findComponent(getFor());
    }

    private static int pageCount(UIData table) {
        int rows = table.getRows();
        // Ceiling division: 25 rows at 10 per page gives (25 + 9) / 10 = 3 pages. An empty table
        // still counts as one page, and rows of 0 or less puts everything on one page.
        return rows <= 0 ? 1 : Math.max(1, (table.getRowCount() + rows - 1) / rows);
    }

    /** @return the index, from 0, of the page the table shows. */
    public int getPageIndex() {
        UIData table = table();
        // Integer division: first row 20 at 10 per page gives index 2. A first row that is not on
        // a page boundary rounds down.
        return table.getRows() <= 0 ? 0 : table.getFirst() / table.getRows();
    }

    private static void showPage(UIData table, int page) {
        int last = pageCount(table) - 1;
        // Clamps the page to 0..last, so previous on page one or next on the last page stays put.
        // Asking for page 5 of 3 gives page 2 and first row 20 at 10 per page. With rows 0 the
        // first row becomes 0.
        table.setFirst(Math.max(0, Math.min(page, last)) * Math.max(0, table.getRows()));
    }

    /** Goes to page one if gotoFirstPage asked for it. */
    private void applyFirstPage(UIData table) {
        if (firstPagePending) {
            // The flag is cleared before moving, so a second decode or render in the same request
            // does not repeat the move.
            firstPagePending = false;
            showPage(table, 0);
        }
    }

    public void decode(FacesContext context) {
        // Applied before the pressed button is read, so previous or next then steps from page one.
        applyFirstPage(table());
        String pressed = context.getExternalContext().getRequestParameterMap().get(getClientId(context));
        if (pressed == null) {
            return;
        }
        UIData table = table();
        int page = getPageIndex();
        if ("first".equals(pressed)) {
            page = 0;
        } else if ("previous".equals(pressed)) {
            page--;
        } else if ("next".equals(pressed)) {
            page++;
        } else if ("last".equals(pressed)) {
            page = pageCount(table) - 1;
        } else {
            // Numbered buttons submit the 1-based page number, so "3" becomes index 2.
            page = Integer.parseInt(pressed) - 1;
        }
        showPage(table, page);
    }

    public void encodeBegin(FacesContext context) throws IOException {
        UIData table = table();
        applyFirstPage(table);
        ResponseWriter writer = context.getResponseWriter();
        String clientId = getClientId(context);
        writer.startElement("div", this);
        writer.writeAttribute("id", clientId, null);
        button(writer, clientId, "first", "\u00ab");
        button(writer, clientId, "previous", "\u2039");
        int current = getPageIndex();
        // The current page is written as plain text in a strong element; every other page gets a
        // button.
        for (int page = 0; page < pageCount(table); page++) {
            if (page == current) {
                writer.startElement("strong", this);
                writer.writeAttribute("class", "currentPage", null);
                writer.writeText(String.valueOf(page + 1), null);
                writer.endElement("strong");
            } else {
                button(writer, clientId, String.valueOf(page + 1), String.valueOf(page + 1));
            }
        }
        button(writer, clientId, "next", "\u203a");
        button(writer, clientId, "last", "\u00bb");
        writer.endElement("div");
    }

    private void button(ResponseWriter writer, String clientId, String value, String label) throws IOException {
        writer.startElement("button", this);
        writer.writeAttribute("type", "submit", null);
        writer.writeAttribute("name", clientId, null);
        writer.writeAttribute("value", value, null);
        writer.writeText(label, null);
        writer.endElement("button");
    }

    public Object saveState(FacesContext context) {
        return new Object[] {super.saveState(context), forTable};
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        forTable = (String) values[1];
    }
}
