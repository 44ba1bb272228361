package com.icesoft.faces.component.ext;

/**
 * The framework's text area: the standard HTML one under its own component type.
 */
public class HtmlInputTextarea extends javax.faces.component.html.HtmlInputTextarea {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlInputTextarea";
}
