package com.icesoft.faces.component.inputfile;

import java.io.Serializable;

/**
 * What is known of the last upload through an InputFile.
 */
public class FileInfo implements Serializable {

    private String fileName;

    private String contentType;

    private int percent;

    private Exception exception;

    public FileInfo(String fileName, String contentType, int percent, Exception exception) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.percent = percent;
        this.exception = exception;
    }

    /** @return the file's name as the browser sent it, without its path. */
    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    /** @return 100 once the file is in, 0 while it is not. */
    public int getPercent() {
        return percent;
    }

    /** @return why the upload failed, or null. */
    public Exception getException() {
        return exception;
    }
}
