package org.zenlazo.ace.component.fileentry;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;
import javax.faces.event.PhaseId;

/**
 * Fired by a FileEntry after an upload; its source is the FileEntry.
 */
public class FileEntryEvent extends FacesEvent {

    public FileEntryEvent(UIComponent fileEntry) {
        super(fileEntry);
        setPhaseId(PhaseId.INVOKE_APPLICATION);
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
