package com.icesoft.test;

/**
 * Bean class for tests
 *
 */
public class TestBean {

    /**
     * Returned until setMessage is called, which stores any value, null included.
     */
    private String message = "Test bean default message";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
