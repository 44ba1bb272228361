/*
 * Backing bean for two sample pages: it holds a bound text input component plus a string and an
 * integer value, returns outcome strings for moving between the pages, and prints to standard
 * output when it is created and when it is finalized.
 */
package com.icesoft.zenlazo.samples.request;

import com.icesoft.faces.component.ext.HtmlInputText;

public class Request {

    /**
     * Component binding that may be null until set; toString reads its submitted value only when
     * it is present.
     */
    private HtmlInputText inputText;
    private String stringOne;

    private Integer intInputText;

    public HtmlInputText getInputText() {
        return inputText;
    }

    public void setInputText(HtmlInputText inputText) {
        this.inputText = inputText;
    }

    public Request() {
        System.out.println("instantiating backing bean");
    }

    public String getStringOne() {
        return stringOne;
    }

    public void setStringOne(String stringOne) {
        this.stringOne = stringOne;
    }

    /**
     * Returns an outcome string that navigation rules can map to a page.
     */
    public String go2PageB() {
        return ("pageB");
    }

    public String go2PageA() {
        return ("pageA");
    }

    public Integer getIntInputText() {
        return intInputText;
    }

    public void setIntInputText(Integer intInputText) {
        this.intInputText = intInputText;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Bean[");
        // The hash code tells separate instances apart in the printed trace.
        sb.append(hashCode());
        sb.append("], InputText parameter: ");
        sb.append(stringOne);
        if (inputText != null) {
            sb.append(", submitted value: ");
            sb.append(inputText.getSubmittedValue());
        }
        return sb.toString();
    }

    protected void finalize() throws Throwable {
        System.out.println(this + " finalized");
        super.finalize();
    }
}
