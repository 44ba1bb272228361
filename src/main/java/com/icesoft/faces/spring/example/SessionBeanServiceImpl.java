/*
 * Serves the value by delegating to its own private SessionBean, so it returns that bean's default
 * greeting.
 */
package com.icesoft.faces.spring.example;

public class SessionBeanServiceImpl implements SessionBeanService {
	
	private SessionBean sessionBean = new SessionBean();
	
	public String getValue() {
		return sessionBean.getValue();
	}

}
