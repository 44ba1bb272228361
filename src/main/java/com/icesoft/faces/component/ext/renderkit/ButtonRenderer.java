/*
 * Decoding and encoding work as a pair through the client id: encodeBegin names the input after
 * it, and decode looks for that same key among the request parameters. encodeBegin builds one
 * input element in the DOMContext, sets its attributes from the component, lets renderOnClick add
 * the onclick, and only then streams the element out. Subclasses can change the click script by
 * overriding renderOnClick without touching the rest of the element.
 */
package com.icesoft.faces.component.ext.renderkit;

import com.icesoft.faces.component.ext.HtmlCommandButton;
import com.icesoft.faces.context.DOMContext;
import com.icesoft.faces.renderkit.dom_html_basic.DomBasicInputRenderer;

import java.io.IOException;

import javax.faces.application.ResourceDependency;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseId;

import org.w3c.dom.Element;

/**
 * The framework's renderer of HtmlCommandButton: builds the button with a DOMContext, lets
 * renderOnClick set its onclick (a submit through the served submit.js), and decodes a click as
 * the standard button does.
 */
@ResourceDependency(library = "parts", name = "submit.js", target = "head")
public class ButtonRenderer extends DomBasicInputRenderer {

    public void decode(FacesContext context, UIComponent component) {
        HtmlCommandButton button = (HtmlCommandButton) component;
        String clientId = component.getClientId(context);
        java.util.Map<String, String> parameters = context.getExternalContext().getRequestParameterMap();
        // An image button posts clientId.x and clientId.y rather than clientId, so either key
        // counts as a click; a disabled button queues nothing even when its key is present.
        if (button.isDisabled() || !(parameters.containsKey(clientId) || parameters.containsKey(clientId + ".x"))) {
            return;
        }
        ActionEvent event = new ActionEvent(component);
        // An immediate button fires in Apply Request Values, before validation runs, while any
        // other fires in Invoke Application.
        event.setPhaseId(button.isImmediate() ? PhaseId.APPLY_REQUEST_VALUES : PhaseId.INVOKE_APPLICATION);
        component.queueEvent(event);
    }

    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        HtmlCommandButton button = (HtmlCommandButton) component;
        DOMContext domContext = DOMContext.attachDOMContext(context, component);
        Element input = domContext.createRootElement("input");
        String clientId = component.getClientId(context);
        // The image attribute chooses between the two forms: with an image the button shows the
        // picture and its value is never written.
        input.setAttribute("type", button.getImage() != null ? "image" : "submit");
        input.setAttribute("id", clientId);
        input.setAttribute("name", clientId);
        if (button.getImage() != null) {
            // The view handler turns the image path into a URL the page can load.
            input.setAttribute("src", context.getApplication().getViewHandler().getResourceURL(context, button.getImage()));
        } else if (button.getValue() != null) {
            input.setAttribute("value", button.getValue().toString());
        }
        if (button.getStyleClass() != null) {
            input.setAttribute("class", button.getStyleClass());
        }
        if (button.getStyle() != null) {
            input.setAttribute("style", button.getStyle());
        }
        if (button.isDisabled()) {
            input.setAttribute("disabled", "disabled");
        }
        // This must come before streamWrite so that the onclick is already on the element when it
        // is written.
        renderOnClick(component, input);
        domContext.streamWrite(context, component);
    }

    /** Sets the onclick: the component's own onclick, then the submit. */
    protected void renderOnClick(UIComponent component, Element inputElem) {
        HtmlCommandButton button = (HtmlCommandButton) component;
        // A null onclick becomes "" so the concatenation below never starts with the text "null".
        String onclick = button.getOnclick() == null ? "" : button.getOnclick();
        // With onclick "check();" and no partial submit, the result is
        // "check();iceSubmit(form,this,event);return false;", and the closing return false stops
        // the browser's own form submit.
        inputElem.setAttribute("onclick", onclick + (button.getPartialSubmit()
                ? "iceSubmitPartial(form, this, event);" : "iceSubmit(form,this,event);") + "return false;");
    }
}
