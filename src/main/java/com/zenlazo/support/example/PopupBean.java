/*
 * Backing state for a JSF view: a flag that decides whether a popup renders, a text value, and
 * action listeners that flip, set or clear the flag.
 */
package com.zenlazo.support.example;

import javax.faces.event.ActionEvent;

public class PopupBean {

	/**
	 * Starts false, so the popup stays hidden until an action sets it.
	 */
	private boolean popupRendered;
	private String richInputValue;

	public boolean isPopupRendered() {
		return popupRendered;
	}

	public void setPopupRendered(boolean popupRendered) {
		this.popupRendered = popupRendered;
	}

	public String getRichInputValue() {
		return richInputValue;
	}

	public void setRichInputValue(String richInputValue) {
		this.richInputValue = richInputValue;
	}

	/**
	 * The event is ignored; each call inverts the flag, so two calls restore it.
	 */
	public void togglePopup(ActionEvent e) {
		popupRendered = !popupRendered;
	}

	public void openPopup(ActionEvent ajaxEvent) {
		System.out.println("Open Popup!");
		popupRendered = true;
	}

	public void closePopup(ActionEvent ajaxEvent) {
		System.out.println("Close Popup!");
		popupRendered = false;
	}
}
