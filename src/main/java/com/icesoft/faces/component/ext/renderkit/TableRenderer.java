/*
 * renderRow writes one td per rendered column, in the order the table's meta info lists them, and
 * renders each column's children inside it. The table's current column class is the default class,
 * and a UIColumnBase with its own styleClass replaces it rather than adding to it. Columns of any
 * other type get the default class and nothing more.
 */
package com.icesoft.faces.component.ext.renderkit;

import com.icesoft.faces.component.ext.UIColumnBase;

import java.io.IOException;

import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * The JSF implementation's table renderer, writing the colspan, style and styleClass of each
 * UIColumnBase column on its cells.
 */
public class TableRenderer extends com.sun.faces.renderkit.html_basic.TableRenderer {

    protected void renderRow(FacesContext context, UIComponent table, UIComponent ignore,
                             ResponseWriter writer) throws IOException {
        TableMetaInfo info = getMetaInfo(context, table);
        // A column that is not rendered gets no cell at all, so later cells move left.
        for (UIColumn column : info.columns) {
            if (!column.isRendered()) {
                continue;
            }
            writer.startElement("td", column);
            String styleClass = info.getCurrentColumnClass();
            if (column instanceof UIColumnBase) {
                UIColumnBase base = (UIColumnBase) column;
                if (base.getColspan() != null) {
                    // Setting colspan lets one cell stretch across several table columns.
                    writer.writeAttribute("colspan", base.getColspan(), "colspan");
                }
                if (base.getStyle() != null) {
                    writer.writeAttribute("style", base.getStyle(), "style");
                }
                if (base.getStyleClass() != null) {
                    styleClass = base.getStyleClass();
                }
            }
            // With no default class and no column class, the cell has no class attribute.
            if (styleClass != null) {
                writer.writeAttribute("class", styleClass, "styleClass");
            }
            // Renders the column's children as the cell's content.
            encodeRecursive(context, column);
            writer.endElement("td");
        }
    }
}
