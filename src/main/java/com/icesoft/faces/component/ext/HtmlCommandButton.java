package com.icesoft.faces.component.ext;

import com.icesoft.faces.context.effects.JavascriptContext;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionListener;

/**
 * The framework's command button, rendered by ButtonRenderer: it may submit partially, and can
 * ask the browser to focus it after the response.
 */
public class HtmlCommandButton extends javax.faces.component.html.HtmlCommandButton {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlCommandButton";

    public HtmlCommandButton() {
        setRendererType("com.icesoft.faces.Button");
    }

    public boolean getPartialSubmit() {
        return (Boolean) getStateHelper().eval("partialSubmit", Boolean.FALSE);
    }

    public void setPartialSubmit(boolean partialSubmit) {
        getStateHelper().put("partialSubmit", Boolean.valueOf(partialSubmit));
    }

    /** An equal listener is not added twice (see ActionListeners). */
    public void addActionListener(ActionListener listener) {
        if (!ActionListeners.contains(getActionListeners(), listener)) {
            super.addActionListener(listener);
        }
    }

    /**
     * The browser focuses this button once the page of this response has loaded, if the page
     * shows it.
     */
    public void requestFocus() {
        FacesContext context = FacesContext.getCurrentInstance();
        JavascriptContext.addJavascriptCall(context, "var button = document.getElementById('"
                + getClientId(context) + "'); if (button) button.focus();");
    }
}
