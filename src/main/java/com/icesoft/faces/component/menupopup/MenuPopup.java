package com.icesoft.faces.component.menupopup;

import com.icesoft.faces.component.DisplayEvent;

import java.io.IOException;

import javax.el.MethodExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

/**
 * A context menu holding its items as children. Opened on something (see Tree), it calls its
 * displayListener with a DisplayEvent carrying what it was opened on, and this response shows
 * its items where it was opened.
 */
public class MenuPopup extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.MenuPopup";

    private transient String position;

    public MenuPopup() {
        setRendererType(null);
    }

    public String getFamily() {
        return "com.icesoft.faces.MenuPopup";
    }

    public MethodExpression getDisplayListener() {
        return (MethodExpression) getStateHelper().get("displayListener");
    }

    public void setDisplayListener(MethodExpression displayListener) {
        getStateHelper().put("displayListener", displayListener);
    }

    /** Opens the menu on the context value, at the page coordinates x and y when given. */
    public void open(Object contextValue, String x, String y) {
        position = x == null || y == null ? "" : "left: " + Integer.parseInt(x) + "px; top: " + Integer.parseInt(y) + "px;";
        queueEvent(new DisplayEvent(this, contextValue));
    }

    public void broadcast(FacesEvent event) throws AbortProcessingException {
        super.broadcast(event);
        if (event instanceof DisplayEvent && getDisplayListener() != null) {
            getDisplayListener().invoke(getFacesContext().getELContext(), new Object[] {event});
        }
    }

    public void encodeBegin(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", this);
        writer.writeAttribute("id", getClientId(context), null);
        writer.writeAttribute("class", "menuPopup", null);
        writer.writeAttribute("style", position == null ? "display: none;"
                : "position: absolute; border: 1px solid #555; background: #fff; padding: 0.3em; " + position, null);
    }

    public void encodeEnd(FacesContext context) throws IOException {
        context.getResponseWriter().endElement("div");
    }
}
