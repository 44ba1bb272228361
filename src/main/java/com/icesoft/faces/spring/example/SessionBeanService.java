/*
 * Read-only contract that exposes a single string value to the view.
 */
package com.icesoft.faces.spring.example;

public interface SessionBeanService {

	public String getValue();

}
