/*
 * Base class for outputs that render themselves. The constructor clears the renderer type so no
 * renderer is used, and encodeBegin passes the response writer to the subclass's encode.
 */
package org.zenlazo.impl.event;

import java.io.IOException;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * An output that renders itself by calling encode.
 */
public abstract class UIOutputWriter extends UIOutput {

    public UIOutputWriter() {
        setRendererType(null);
    }

    public abstract void encode(ResponseWriter writer, FacesContext context) throws IOException;

    public void encodeBegin(FacesContext context) throws IOException {
        encode(context.getResponseWriter(), context);
    }
}
