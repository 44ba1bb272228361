package com.icesoft.faces.component.ext;

/**
 * The framework's radio choice: the standard HTML one under its own component type.
 */
public class HtmlSelectOneRadio extends javax.faces.component.html.HtmlSelectOneRadio {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlSelectOneRadio";
}
