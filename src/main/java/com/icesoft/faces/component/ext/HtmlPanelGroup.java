/*
 * Adds drag and drop to the standard panel group. encodeBegin adds pass-through attributes for
 * components.js. decode compares the client ids submitted as parts.drag and parts.drop with this
 * panel's own to queue a DragEvent or DropEvent. Each matching panel's value is stored in the
 * FacesContext attributes while its own row is current, so that broadcast can hand it to the other
 * panel's listener. The flags, values and listeners live in the state helper.
 */
package com.icesoft.faces.component.ext;

import com.icesoft.faces.component.dragdrop.DragEvent;
import com.icesoft.faces.component.dragdrop.DropEvent;

import java.io.IOException;
import java.util.Map;

import javax.el.MethodExpression;
import javax.faces.application.ResourceDependency;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

/**
 * A panel group that may be draggable and may be a drop target. Dropping a panel on a target
 * with the mouse (components.js) submits which went where: the dragged panel's dragListener gets a
 * DragEvent with the target's dropValue, the target's dropListener a DropEvent with the dragged
 * panel's dragValue, each value taken in its own panel's row.
 */
@ResourceDependency(library = "parts", name = "components.js", target = "head")
public class HtmlPanelGroup extends javax.faces.component.html.HtmlPanelGroup {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlPanelGroup";

    /**
     * Keys into the FacesContext attributes, which last for one request. The class-name prefix
     * keeps them apart from other attributes.
     */
    private static final String DRAG_VALUE = HtmlPanelGroup.class.getName() + ".dragValue";

    private static final String DROP_VALUE = HtmlPanelGroup.class.getName() + ".dropValue";

    public boolean isDraggable() {
        return (Boolean) getStateHelper().eval("draggable", Boolean.FALSE);
    }

    public void setDraggable(boolean draggable) {
        getStateHelper().put("draggable", Boolean.valueOf(draggable));
    }

    public boolean isDropTarget() {
        return (Boolean) getStateHelper().eval("dropTarget", Boolean.FALSE);
    }

    public void setDropTarget(boolean dropTarget) {
        getStateHelper().put("dropTarget", Boolean.valueOf(dropTarget));
    }

    public Object getDragValue() {
        return getStateHelper().eval("dragValue");
    }

    public void setDragValue(Object dragValue) {
        getStateHelper().put("dragValue", dragValue);
    }

    public Object getDropValue() {
        return getStateHelper().eval("dropValue");
    }

    public void setDropValue(Object dropValue) {
        getStateHelper().put("dropValue", dropValue);
    }

    public MethodExpression getDragListener() {
        // Read with get, not eval, because the listener is stored as a MethodExpression object
        // rather than as an expression to evaluate.
        return (MethodExpression) getStateHelper().get("dragListener");
    }

    public void setDragListener(MethodExpression dragListener) {
        getStateHelper().put("dragListener", dragListener);
    }

    public MethodExpression getDropListener() {
        return (MethodExpression) getStateHelper().get("dropListener");
    }

    public void setDropListener(MethodExpression dropListener) {
        getStateHelper().put("dropListener", dropListener);
    }

    public void decode(FacesContext context) {
        Map<String, String> parameters = context.getExternalContext().getRequestParameterMap();
        String clientId = getClientId(context);
        if (clientId.equals(parameters.get("parts.drag"))) {
            // Stored now, while decode has this panel's row current, for the drop target's
            // listener to read in broadcast.
            context.getAttributes().put(DRAG_VALUE, getDragValue());
            // The target's value is left null here and filled in by broadcast, since the target
            // may decode after this panel.
            queueEvent(new DragEvent(this, DragEvent.DROPPED, null));
        }
        if (clientId.equals(parameters.get("parts.drop"))) {
            context.getAttributes().put(DROP_VALUE, getDropValue());
            queueEvent(new DropEvent(this, null));
        }
    }

    public void broadcast(FacesEvent event) throws AbortProcessingException {
        // The super call notifies registered listeners, but these events accept none, so only the
        // method expressions below act on them.
        super.broadcast(event);
        FacesContext context = getFacesContext();
        if (event instanceof DragEvent && getDragListener() != null) {
            ((DragEvent) event).setTargetDropValue(context.getAttributes().get(DROP_VALUE));
            // These events are queued for invoke application, after every panel has decoded, so
            // both context values are in place by then.
            getDragListener().invoke(context.getELContext(), new Object[] {event});
        } else if (event instanceof DropEvent && getDropListener() != null) {
            ((DropEvent) event).setTargetDragValue(context.getAttributes().get(DRAG_VALUE));
            getDropListener().invoke(context.getELContext(), new Object[] {event});
        }
    }

    /** Marks the panel for components.js before the standard renderer writes it. */
    public void encodeBegin(FacesContext context) throws IOException {
        Map<String, Object> marks = getPassThroughAttributes();
        // Written on every panel, draggable or not. decode compares the submitted parts.drag and
        // parts.drop values against this same client id.
        marks.put("data-panel", getClientId(context));
        if (isDraggable()) {
            marks.put("draggable", "true");
            marks.put("ondragstart", "partsDrag(event, this)");
        }
        if (isDropTarget()) {
            // Cancelling dragover lets the browser fire drop on this element.
            marks.put("ondragover", "event.preventDefault()");
            marks.put("ondrop", "partsDrop(event, this)");
        }
        // The pass-through attributes must be in place before the standard encoding writes the
        // start tag.
        super.encodeBegin(context);
    }
}
