/*
 * Component that writes a file input and, on a multipart submit, saves the parts sent under its
 * client id into an "upload" folder below the web application's root. decode collects one
 * FileEntryResults per submit; if any part matched, it replaces the stored results and queues a
 * FileEntryEvent. broadcast then passes the event to the bound listener method. The results
 * survive between requests through saveState and restoreState.
 */
package org.zenlazo.ace.component.fileentry;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.el.MethodExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * File field component. A multipart submit of its form saves each sent file in the web
 * application's "upload" folder (an empty one is listed unsaved) and then calls
 * fileEntryListener, a method taking the FileEntryEvent.
 */
public class FileEntry extends UIComponentBase {

    public static final String COMPONENT_TYPE = "org.zenlazo.ace.component.fileentry.FileEntry";

    private FileEntryResults results = new FileEntryResults();

    public String getFamily() {
        return "org.zenlazo.ace.fileentry";
    }

    public FileEntryResults getResults() {
        return results;
    }

    public void decode(FacesContext context) {
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
        // Only multipart requests carry parts. Any other post leaves the earlier results as they
        // were.
        if (request.getContentType() == null || !request.getContentType().startsWith("multipart/")) {
            return;
        }
        FileEntryResults sent = new FileEntryResults();
        try {
            File folder = new File(((ServletContext) context.getExternalContext().getContext()).getRealPath("/"), "upload");
            for (Part part : request.getParts()) {
                // A part counts only if its field name equals this component's client id, which is
                // the name that encodeEnd writes on the input.
                if (part.getName().equals(getClientId(context))) {
                    String name = part.getSubmittedFileName();
                    // A part with no file name or with zero bytes is listed with saved set to
                    // false and is not written.
                    boolean save = name != null && name.length() > 0 && part.getSize() > 0;
                    if (save) {
                        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
                        folder.mkdirs();
                        // A file that already has the same name in the folder is overwritten.
                        Files.copy(part.getInputStream(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    sent.getFiles().add(new FileEntryResults.FileInfo(name, part.getSize(), save));
                }
            }
        } catch (Exception e) {
            // I/O and servlet failures are rethrown unchecked, because decode declares no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
        // A multipart submit that did not include this field keeps the earlier results and fires
        // no event.
        if (!sent.getFiles().isEmpty()) {
            results = sent;
            queueEvent(new FileEntryEvent(this));
        }
    }

    public MethodExpression getFileEntryListener() {
        return (MethodExpression) getStateHelper().get("fileEntryListener");
    }

    public void setFileEntryListener(MethodExpression fileEntryListener) {
        getStateHelper().put("fileEntryListener", fileEntryListener);
    }

    /** Calls fileEntryListener with the event. */
    public void broadcast(FacesEvent event) throws AbortProcessingException {
        // Listeners registered on the component receive the event first through the superclass.
        // The bound method expression is called after them, and only for a FileEntryEvent.
        super.broadcast(event);
        if (event instanceof FileEntryEvent && getFileEntryListener() != null) {
            getFileEntryListener().invoke(getFacesContext().getELContext(), new Object[] {event});
        }
    }

    public void encodeEnd(FacesContext context) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("input", this);
        writer.writeAttribute("type", "file", null);
        writer.writeAttribute("id", getClientId(context), null);
        writer.writeAttribute("name", getClientId(context), null);
        writer.endElement("input");
    }

    public Object saveState(FacesContext context) {
        // The results are stored beside the base state. restoreState reads the same two-element
        // array in the same order.
        return new Object[] {super.saveState(context), results};
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        results = (FileEntryResults) values[1];
    }
}
