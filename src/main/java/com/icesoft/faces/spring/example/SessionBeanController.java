/*
 * Spring portlet controller that answers each render request with the view named "main" and puts
 * the injected service into the model under the key "sessionBean".
 */
package com.icesoft.faces.spring.example;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.springframework.web.portlet.ModelAndView;
import org.springframework.web.portlet.mvc.AbstractController;

public class SessionBeanController extends AbstractController {
	
	private SessionBeanService sessionBean;		
	
	/**
	 * Setter injection, so it must run before any render request, because the handler passes this
	 * field as is.
	 */
	public void setSessionBean(SessionBeanService sessionBean) {
		this.sessionBean = sessionBean;
	}

	public ModelAndView handleRenderRequestInternal(RenderRequest req, RenderResponse res) throws Exception {
        return new ModelAndView("main", "sessionBean", sessionBean);
    }
}
