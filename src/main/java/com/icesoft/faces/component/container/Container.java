/*
 * A naming container that keeps the inherited client id unchanged and prints it to standard output
 * on every lookup.
 */
package com.icesoft.faces.component.container;

import javax.faces.component.UINamingContainer;
import javax.faces.context.FacesContext;

public class Container extends UINamingContainer {

	public Container() {
    }

	public String getClientId(FacesContext facesContext) {
		String clientId = super.getClientId(facesContext);
		System.out.println("Container.getClientId: " + clientId);
		return clientId;
	}

}
