package com.icesoft.faces.component;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;
import javax.faces.event.PhaseId;

/**
 * Sent to a context menu's displayListener when the menu is opened on something; the context
 * value is what it was opened on, such as a tree node's user object.
 */
public class DisplayEvent extends FacesEvent {

    private final Object contextValue;

    public DisplayEvent(UIComponent menu, Object contextValue) {
        super(menu);
        this.contextValue = contextValue;
        setPhaseId(PhaseId.INVOKE_APPLICATION);
    }

    public Object getContextValue() {
        return contextValue;
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
