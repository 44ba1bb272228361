package com.icesoft.faces.component.dragdrop;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;
import javax.faces.event.PhaseId;

/**
 * Sent to the dropListener of the target a panel was dropped on.
 */
public class DropEvent extends FacesEvent {

    private Object targetDragValue;

    public DropEvent(UIComponent target, Object targetDragValue) {
        super(target);
        this.targetDragValue = targetDragValue;
        setPhaseId(PhaseId.INVOKE_APPLICATION);
    }

    /** @return the dragValue of the panel dropped on the target. */
    public Object getTargetDragValue() {
        return targetDragValue;
    }

    public void setTargetDragValue(Object targetDragValue) {
        this.targetDragValue = targetDragValue;
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
