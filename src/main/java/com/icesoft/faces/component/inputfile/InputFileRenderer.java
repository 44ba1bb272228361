/*
 * Decoding and encoding share the client id: encodeEnd names the file field after it, and decode
 * asks the request for the part of that name and passes it to InputFile.upload. upload saves the
 * file and queues the event. encodeEnd writes a span holding the file field and a submit button,
 * and the span itself takes the bare client id as its id. Each of the inner inputs gets a suffixed
 * id so that all three ids stay unique.
 */
package com.icesoft.faces.component.inputfile;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * Renders an InputFile as a file field with its upload button, and hands the file part of a
 * multipart submit to the component.
 */
public class InputFileRenderer extends Renderer {

    public void decode(FacesContext context, UIComponent component) {
        InputFile inputFile = (InputFile) component;
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
        // A plain postback has no parts, and the servlet API throws when getPart is called on a
        // request that is not multipart, so such requests and disabled components are skipped.
        if (inputFile.isDisabled() || request.getContentType() == null
                || !request.getContentType().startsWith("multipart/")) {
            return;
        }
        String clientId = component.getClientId(context);
        try {
            // getPart yields null when the form sent no field of this name, and then no upload
            // happens and no event is queued.
            Part part = request.getPart(clientId);
            if (part != null) {
                inputFile.upload(context, part);
            }
        } catch (Exception e) {
            // decode cannot throw checked exceptions, so the IOException or ServletException from
            // getPart, and anything thrown by upload, leave here wrapped.
            throw new IllegalStateException(e);
        }
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        InputFile inputFile = (InputFile) component;
        String clientId = component.getClientId(context);
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("span", component);
        writer.writeAttribute("id", clientId, null);
        attribute(writer, "class", inputFile.getStyleClass());
        attribute(writer, "style", inputFile.getStyle());
        writer.startElement("input", component);
        writer.writeAttribute("type", "file", null);
        // The name must be the bare client id, since decode looks up the part under exactly that
        // key.
        writer.writeAttribute("name", clientId, null);
        writer.writeAttribute("id", clientId + ":file", null);
        writer.writeAttribute("size", Integer.valueOf(inputFile.getInputTextSize()), null);
        attribute(writer, "class", inputFile.getInputTextClass());
        attribute(writer, "accept", inputFile.getAccept());
        attribute(writer, "title", inputFile.getTitle());
        attribute(writer, "tabindex", inputFile.getTabindex());
        attribute(writer, "onchange", inputFile.getOnchange());
        if (inputFile.isDisabled()) {
            writer.writeAttribute("disabled", "disabled", null);
        }
        writer.endElement("input");
        writer.startElement("input", component);
        writer.writeAttribute("type", "submit", null);
        // The button gets its own suffixed name, so its parameter is never mistaken for the file
        // part; clicking it submits the enclosing form.
        writer.writeAttribute("name", clientId + ":upload", null);
        writer.writeAttribute("id", clientId + ":upload", null);
        // With no label set, the button reads "Upload".
        writer.writeAttribute("value", inputFile.getLabel() == null ? "Upload" : inputFile.getLabel(), null);
        attribute(writer, "class", inputFile.getButtonClass());
        attribute(writer, "accesskey", inputFile.getAccesskey());
        if (inputFile.isDisabled()) {
            writer.writeAttribute("disabled", "disabled", null);
        }
        writer.endElement("input");
        writer.endElement("span");
    }

    /**
     * A null value writes nothing, so an unset accept or tabindex produces no empty attribute.
     */
    private static void attribute(ResponseWriter writer, String name, Object value) throws IOException {
        if (value != null) {
            writer.writeAttribute(name, value, null);
        }
    }
}
