package com.zenlazo.support.example;

import java.util.Date;
import java.util.TimeZone;

/**
 * Every value stays null until its setter runs.
 */
public class TestBean {
    private String inputOneValue;
    private String inputTwoValue;
    private Date date;
    private String inputThreeValue;
    private String inputFourValue;

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this bean's
     * value.
     */
    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getInputOneValue() {
        return inputOneValue;
    }
   
    public void setInputOneValue(String inputOneValue) {
        this.inputOneValue = inputOneValue;
    }

    public String getInputTwoValue() {
        return inputTwoValue;
    }

    public void setInputTwoValue(String inputTwoValue) {
        this.inputTwoValue = inputTwoValue;
    }

    /**
     * Read from the JVM default on every call and never stored, so a change to the default zone
     * shows up on the next call.
     */
    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public String getInputFourValue() {
        return inputFourValue;
    }

    public void setInputFourValue(String inputFourValue) {
        this.inputFourValue = inputFourValue;
    }

    public String getInputThreeValue() {
        return inputThreeValue;
    }

    public void setInputThreeValue(String inputThreeValue) {
        this.inputThreeValue = inputThreeValue;
    }
}
