package com.icesoft.faces.context.effects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.zenlazo.impl.event.UIOutputWriter;

/**
 * Script calls that run in the browser once the page this request renders has loaded, in the
 * order they were added. The calls are written in a script at the end of the page body.
 */
public class JavascriptContext {

    private static final String CALLS = JavascriptContext.class.getName();

    public static void addJavascriptCall(FacesContext facesContext, String call) {
        List<String> calls = (List<String>) facesContext.getAttributes().get(CALLS);
        if (calls == null) {
            final List<String> added = calls = new ArrayList<String>();
            facesContext.getAttributes().put(CALLS, calls);
            UIComponent script = new UIOutputWriter() {
                public void encode(ResponseWriter writer, FacesContext context) throws IOException {
                    StringBuilder body = new StringBuilder("window.addEventListener('load', function () {\n");
                    for (String each : added) {
                        body.append(each).append('\n');
                    }
                    writer.startElement("script", this);
                    writer.writeAttribute("type", "text/javascript", null);
                    writer.write(body.append("});").toString());
                    writer.endElement("script");
                }
            };
            script.setTransient(true);
            facesContext.getViewRoot().addComponentResource(facesContext, script, "body");
        }
        calls.add(call);
    }
}
