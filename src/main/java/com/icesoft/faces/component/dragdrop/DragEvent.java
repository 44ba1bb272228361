package com.icesoft.faces.component.dragdrop;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;
import javax.faces.event.PhaseId;

/**
 * Sent to the dragListener of a dragged panel; getComponent() is that panel.
 */
public class DragEvent extends FacesEvent {

    /** The panel was dropped on a drop target. */
    public static final int DROPPED = 3;

    private final int eventType;

    private Object targetDropValue;

    public DragEvent(UIComponent dragged, int eventType, Object targetDropValue) {
        super(dragged);
        this.eventType = eventType;
        this.targetDropValue = targetDropValue;
        setPhaseId(PhaseId.INVOKE_APPLICATION);
    }

    public int getEventType() {
        return eventType;
    }

    /** @return the dropValue of the target the panel was dropped on. */
    public Object getTargetDropValue() {
        return targetDropValue;
    }

    public void setTargetDropValue(Object targetDropValue) {
        this.targetDropValue = targetDropValue;
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
