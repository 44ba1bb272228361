/*
 * Holds a message and an input/output pair of strings; update, an ActionEvent handler, logs
 * stuffIn and copies it into stuffOut.
 */
package com.icesoft.test;

import javax.faces.event.ActionEvent;

public class TestBean {

    private String message = "Test bean default message";

    private String stuffIn = "stuffIn";
    private String stuffOut = "stuffOut";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStuffIn() {
        return stuffIn;
    }

    public void setStuffIn(String stuffIn) {
        this.stuffIn = stuffIn;
    }

    public String getStuffOut() {
        return stuffOut;
    }

    public void setStuffOut(String stuffOut) {
        this.stuffOut = stuffOut;
    }

    /**
     * The event is ignored, and stuffOut changes only here or through its setter, so a new stuffIn
     * shows in stuffOut only after update runs.
     */
    public void update(ActionEvent e) {
        System.out.println("TestBean.update: " + stuffIn);
        stuffOut = stuffIn;
    }
}
