package com.icesoft.faces.component.ext;

/**
 * The framework's check box: the standard HTML one under its own component type.
 */
public class HtmlSelectBooleanCheckbox extends javax.faces.component.html.HtmlSelectBooleanCheckbox {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlSelectBooleanCheckbox";
}
