package com.zenlazo.support.example;

import com.icesoft.faces.component.ext.HtmlCommandButton;

import javax.faces.event.ActionEvent;

public class TestBean {
    private boolean     popupRendered;
    /**
     * Starts as a fresh button so togglePopup has one to focus even before a view binding replaces
     * it through setTestButton.
     */
    private HtmlCommandButton testButton = new HtmlCommandButton();

    public HtmlCommandButton getTestButton() {
        return this.testButton;
    }

    public void setTestButton(HtmlCommandButton testButton) {
        this.testButton = testButton;
    }

    public boolean isPopupRendered() {
        return popupRendered;
    }

    public void setPopupRendered(boolean popupRendered) {
        this.popupRendered = popupRendered;
    }

    // Shows or hides the popup and moves focus back to the test button
    public void togglePopup(ActionEvent event){
        popupRendered = !popupRendered;
        testButton.requestFocus();
    }
}
