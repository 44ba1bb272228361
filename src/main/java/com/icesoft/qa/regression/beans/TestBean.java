/*
 * A JSF backing bean for menu tests. primaryListener records the client id of the clicked
 * component, cut so it starts at its menu segment. It also copies the request's "myParam" value
 * into param, with a placeholder when that value is missing or empty. When lastContextWasText is
 * non-null and the value names one of four effects, it builds that effect.
 */
package com.icesoft.qa.regression.beans;

import com.icesoft.faces.context.effects.Effect;
import com.icesoft.faces.context.effects.EffectBuilder;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

public class TestBean {
    private String actionFired;
    private String param;
    private String orientation = "horizontal";
    private Boolean lastContextWasText;
    private Effect effect;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getActionFired() {
        return actionFired;
    }

    public void primaryListener(ActionEvent e) {
        actionFired = ((UIComponent) e.getSource()).getClientId(FacesContext.getCurrentInstance());
        // Markers are tried in order menuBar, menuPopupImage, then menuPopupText, and the first
        // one found wins.
        int menuIndex = actionFired.indexOf("menuBar:");
        if (menuIndex < 0) {
            menuIndex = actionFired.indexOf("menuPopupImage:");
        }
        if (menuIndex < 0) {
            menuIndex = actionFired.indexOf("menuPopupText:");
        }
        // Keeps the id from the marker onward, so "form:menuBar:item1" becomes "menuBar:item1".
        actionFired = actionFired.substring(menuIndex, actionFired.length());
        FacesContext facesContext = FacesContext.getCurrentInstance();
        Map params = facesContext.getExternalContext().getRequestParameterMap();

        String myParam = (String) params.get("myParam");

        if ((myParam != null) && myParam.length() > 0) {

            setParam(myParam);
            // build an effect only for the known effect names
            if (lastContextWasText != null) {
                if ((myParam.equals("Highlight") || myParam.equals("Pulsate") || myParam.equals("Appear") || myParam.equals("Shake"))) {
                    effect = EffectBuilder.build(myParam);
                    effect.setDuration(2.5f);
                }
            }
        } else {
            // Both an absent parameter and an empty string end up here.
            setParam("Not Defined");
        }
    }
}
