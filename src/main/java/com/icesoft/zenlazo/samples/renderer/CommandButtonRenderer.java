package com.icesoft.zenlazo.samples.renderer;

import com.icesoft.faces.component.ext.HtmlCommandButton;
import com.icesoft.faces.component.ext.renderkit.ButtonRenderer;
import com.icesoft.faces.context.effects.JavascriptContext;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

/**
 * Renders command buttons so a click runs the page's own onclick script and then an ZenlaZo
 * submit.
 */
public class CommandButtonRenderer extends ButtonRenderer{
    protected void renderOnClick(UIComponent component, Element inputElem) {
        HtmlCommandButton button = (HtmlCommandButton) component;
        String onclick = (String) component.getAttributes().get("onclick");
        String icesubmit;
        // A partial submit sends only this button's part of the form; otherwise the whole form is
        // submitted.
        if (button.getPartialSubmit()) {
            // The trailing "return false;" stops the browser's native form submission, so only the
            // ZenlaZo call submits.
            icesubmit = "iceSubmitPartial(form, this, event);" + "return false;";
        } else {
            icesubmit = "iceSubmit(form,this,event);" + "return false;";
        }
        if (onclick == null) {
            onclick = icesubmit;
        } else {
            // The author's onclick script runs first and the submit call is appended after it.
            onclick = onclick + icesubmit;
        }
        inputElem.setAttribute("onclick", onclick);
        
        // add javascript call to disable the scroll bars
        FacesContext facesContext = FacesContext.getCurrentInstance();
        // Queued on every render of the button, so scroll bars are disabled again after each
        // update.
        JavascriptContext.addJavascriptCall(facesContext,
                "disableScrollBars();");
    }
}
