package com.icesoft.faces.component.ext;

/**
 * The framework's text field: the standard HTML input text under its own component type.
 */
public class HtmlInputText extends javax.faces.component.html.HtmlInputText {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlInputText";

    public HtmlInputText() {
        super();
    }
}
