package com.icesoft.faces.component.ext;

/**
 * The framework's data table: the standard HTML data table under its own component type.
 */
public class HtmlDataTable extends javax.faces.component.html.HtmlDataTable {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlDataTable";

    public HtmlDataTable() {
        super();
    }
}
