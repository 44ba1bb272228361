package com.icesoft.faces.component.ext;

/**
 * The framework's formatted output: the standard HTML one under its own component type.
 */
public class HtmlOutputFormat extends javax.faces.component.html.HtmlOutputFormat {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlOutputFormat";
}
