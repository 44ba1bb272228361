/*
 * Mutable holder for one string, which starts as a fixed greeting message.
 */
package com.icesoft.faces.spring.example;

public class SessionBean {
    private String value = "Hello! This Spring bean is presented by ZenlaZo.";
 
    public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
