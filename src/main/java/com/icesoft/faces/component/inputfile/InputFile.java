package com.icesoft.faces.component.inputfile;

import com.icesoft.faces.component.ext.ActionListeners;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.regex.Pattern;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

/**
 * File upload component. When the multipart form holding it is submitted, it saves the sent file
 * under uploadDirectory and fires its ActionEvent for the attempt, saved or failed.
 */
public class InputFile extends InputFileBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.File";

    /** No upload through this component yet. */
    public static final int DEFAULT = 0;

    /** The file was saved; getFile returns it. */
    public static final int SAVED = 2;

    /** The form was sent without a file. */
    public static final int NO_FILE = 3;

    /** The file was over the size limit, the context parameter MAX_FILE_SIZE_PARAM in bytes. */
    public static final int SIZE_LIMIT_EXCEEDED = 4;

    /** The file's name does not match fileNamePattern. */
    public static final int INVALID_NAME_PATTERN = 5;

    public static final String MAX_FILE_SIZE_PARAM = "com.icesoft.faces.uploadMaxFileSize";

    private int status = DEFAULT;

    private FileInfo fileInfo = new FileInfo(null, null, 0, null);

    public File getFile() {
        return (File) super.getFile();
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes one upload attempt: saves the part's file, or records why it failed, then queues the
     * ActionEvent.
     *
     * @param part the file part sent for this component
     */
    public void upload(FacesContext context, Part part) {
        String name = part.getSubmittedFileName();
        if (name != null) {
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        }
        String type = part.getContentType();
        String maxSize = context.getExternalContext().getInitParameter(MAX_FILE_SIZE_PARAM);
        if (maxSize != null && part.getSize() > Long.parseLong(maxSize)) {
            fail(SIZE_LIMIT_EXCEEDED, name, type,
                    new IOException(name + " is over the limit of " + maxSize + " bytes"));
        } else if (name == null || name.length() == 0) {
            fail(NO_FILE, name, type, new IOException("No file was sent"));
        } else if (getFileNamePattern() != null && !Pattern.matches(getFileNamePattern(), name)) {
            fail(INVALID_NAME_PATTERN, name, type,
                    new IOException(name + " does not match " + getFileNamePattern()));
        } else {
            try {
                File folder = uploadFolder(context.getExternalContext());
                folder.mkdirs();
                File file = new File(folder, name);
                Files.copy(part.getInputStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                setFile(file);
                status = SAVED;
                fileInfo = new FileInfo(name, type, 100, null);
            } catch (IOException e) {
                fail(NO_FILE, name, type, e);
            }
        }
        queueEvent(new ActionEvent(this));
    }

    private void fail(int status, String name, String type, Exception exception) {
        this.status = status;
        setFile(null);
        fileInfo = new FileInfo(name, type, 0, exception);
    }

    /**
     * @return uploadDirectory inside the web application's folder, or as given when
     * uploadDirectoryAbsolute; with uniqueFolder, the session's own sub-folder of it.
     */
    private File uploadFolder(ExternalContext external) {
        String directory = getUploadDirectory() == null ? "upload" : getUploadDirectory();
        File folder = isUploadDirectoryAbsolute() ? new File(directory)
                : new File(((ServletContext) external.getContext()).getRealPath("/"), directory);
        if (isUniqueFolder()) {
            folder = new File(folder, ((HttpSession) external.getSession(true)).getId());
        }
        return folder;
    }

    /**
     * A component bound into a bean that outlives the request is handed to each new build of its
     * view, whose tag adds the same listener again: an equal listener is not added twice.
     */
    public void addActionListener(ActionListener listener) {
        if (!ActionListeners.contains(getActionListeners(), listener)) {
            super.addActionListener(listener);
        }
    }

    public Object saveState(FacesContext context) {
        return new Object[] {super.saveState(context), Integer.valueOf(status), fileInfo};
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        status = ((Integer) values[1]).intValue();
        fileInfo = (FileInfo) values[2];
    }
}
