/*
 * Serializable list of the files decoded from one FileEntry submit, kept in component state
 * between requests. The list is returned as is, for decode to fill. Each FileInfo cannot be
 * changed once built and records the file name, the part size and whether the file was written.
 */
package org.zenlazo.ace.component.fileentry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The files sent through a FileEntry in one upload, saved or not.
 */
public class FileEntryResults implements Serializable {

    private final List<FileInfo> files = new ArrayList<FileInfo>();

    public List<FileInfo> getFiles() {
        return files;
    }

    /**
     * One sent file.
     */
    public static class FileInfo implements Serializable {

        private final String fileName;

        private final long size;

        private final boolean saved;

        public FileInfo(String fileName, long size, boolean saved) {
            this.fileName = fileName;
            this.size = size;
            this.saved = saved;
        }

        public String getFileName() {
            return fileName;
        }

        public long getSize() {
            return size;
        }

        public boolean isSaved() {
            return saved;
        }
    }
}
