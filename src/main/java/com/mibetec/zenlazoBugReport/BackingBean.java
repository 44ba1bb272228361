/*
 * Queues a browser-side script on the current Faces request that opens the customServlet path in a
 * new window.
 */
package com.mibetec.zenlazoBugReport;

import com.icesoft.faces.context.effects.JavascriptContext;

import javax.faces.context.FacesContext;

public class BackingBean {
	
	public void execute() {
		JavascriptContext.addJavascriptCall(FacesContext.getCurrentInstance(),
				"window.open('customServlet', '_blank');");
	}

}
