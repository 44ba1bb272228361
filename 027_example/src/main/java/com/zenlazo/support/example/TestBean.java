package com.zenlazo.support.example;

import java.io.Serializable;

import javax.faces.event.ActionEvent;

public class TestBean implements Serializable {

    /**
     * Both flags start false until a toggle or setter changes them.
     */
    private boolean popupRendered = false;
    private boolean contentRendered = false;

    public boolean isContentRendered() {
        return contentRendered;
    }

    public void setContentRendered(boolean contentRendered) {
        this.contentRendered = contentRendered;
    }

    public boolean isPopupRendered() {
        return popupRendered;
    }

    public void setPopupRendered(boolean popupRendered) {
        this.popupRendered = popupRendered;
    }

    /**
     * Ignores the event; every call flips the flag, so two calls restore it.
     */
    public void togglePopup(ActionEvent e) {
        popupRendered = !popupRendered;
    }

    public void toggleContent(ActionEvent e) {
        contentRendered = !contentRendered;
    }
}
