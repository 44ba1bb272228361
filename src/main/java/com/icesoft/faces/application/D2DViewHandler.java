/*
 * Finds a component by its plain id, not its client id, searching the whole view from the root.
 */
package com.icesoft.faces.application;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;

/**
 * View helpers.
 */
public class D2DViewHandler {

    /** @return the component with that id anywhere in the view, or null. */
    public static UIComponent findComponentInView(UIViewRoot root, String id) {
        return find(root, id);
    }

    /**
     * Tests the component itself first, then searches each facet and child subtree fully before
     * the next one. The first match in that order wins.
     */
    private static UIComponent find(UIComponent component, String id) {
        if (id.equals(component.getId())) {
            return component;
        }
        for (Iterator kids = component.getFacetsAndChildren(); kids.hasNext(); ) {
            UIComponent found = find((UIComponent) kids.next(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
