package com.icesoft.faces.component.ext;

import java.util.Arrays;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionListener;

/**
 * For the framework's action sources that a page binds into a session-scoped bean: such a
 * component is handed to each new view of its page, whose tag adds the same listener again.
 */
public class ActionListeners {

    /** @return whether an equal listener is among the listeners already. */
    public static boolean contains(ActionListener[] listeners, ActionListener listener) {
        FacesContext context = FacesContext.getCurrentInstance();
        for (ActionListener existing : listeners) {
            if (existing.getClass() == listener.getClass() && listener instanceof StateHolder
                    && Arrays.deepEquals(new Object[] {((StateHolder) existing).saveState(context)},
                            new Object[] {((StateHolder) listener).saveState(context)})) {
                return true;
            }
        }
        return false;
    }
}
