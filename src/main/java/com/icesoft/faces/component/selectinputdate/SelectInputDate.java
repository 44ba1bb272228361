package com.icesoft.faces.component.selectinputdate;

import javax.el.MethodExpression;
import javax.faces.component.ActionSource2;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.FacesEvent;

/**
 * A date input that is also an action source: submitting a new date queues an ActionEvent, which
 * goes to its action listeners and then its action.
 */
public class SelectInputDate extends UIInput implements ActionSource2 {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.SelectInputDate";

    public SelectInputDate() {
        setRendererType("com.icesoft.faces.Calendar");
    }

    public String getFamily() {
        return "com.icesoft.faces.SelectInputDate";
    }

    public MethodExpression getActionExpression() {
        return (MethodExpression) getStateHelper().get("actionExpression");
    }

    public void setActionExpression(MethodExpression action) {
        getStateHelper().put("actionExpression", action);
    }

    public void addActionListener(ActionListener listener) {
        addFacesListener(listener);
    }

    public ActionListener[] getActionListeners() {
        return (ActionListener[]) getFacesListeners(ActionListener.class);
    }

    public void removeActionListener(ActionListener listener) {
        removeFacesListener(listener);
    }

    /** Sends an ActionEvent to the listeners, then calls the action and navigates by its outcome. */
    public void broadcast(FacesEvent event) throws AbortProcessingException {
        super.broadcast(event);
        MethodExpression action = getActionExpression();
        if (event instanceof ActionEvent && action != null) {
            FacesContext context = getFacesContext();
            Object outcome = action.invoke(context.getELContext(), null);
            context.getApplication().getNavigationHandler().handleNavigation(context,
                    action.getExpressionString(), outcome == null ? null : outcome.toString());
            context.renderResponse();
        }
    }

    /** @return null: the action is held as an expression. */
    public MethodBinding getAction() {
        return null;
    }

    public void setAction(MethodBinding action) {
        throw new UnsupportedOperationException("use setActionExpression");
    }

    /** @return null: listeners are held as ActionListeners. */
    public MethodBinding getActionListener() {
        return null;
    }

    public void setActionListener(MethodBinding listener) {
        throw new UnsupportedOperationException("use addActionListener");
    }
}
