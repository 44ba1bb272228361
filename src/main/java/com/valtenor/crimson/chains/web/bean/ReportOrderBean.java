/*
 * Bean holding flags for an order submission flow. preSubmit opens the confirmation step,
 * cancelSubmit or submit close it with their own flag, and finishSubmit clears the success state.
 */
package com.valtenor.crimson.chains.web.bean;

public class ReportOrderBean {

	public boolean preSubmit = false;
	public boolean cancelSubmit = false;

	public boolean isPreSubmit() {
		return preSubmit;
	}

	public void setPreSubmit(boolean preSubmit) {
		this.preSubmit = preSubmit;
	}

	public boolean isCancelSubmit() {
		return cancelSubmit;
	}

	public void setCancelSubmit(boolean cancelSubmit) {
		this.cancelSubmit = cancelSubmit;
	}

	public boolean isSubmitSuccess() {
		return submitSuccess;
	}

	public void setSubmitSuccess(boolean submitSuccess) {
		this.submitSuccess = submitSuccess;
	}

	public boolean submitSuccess = false;

	public void preSubmit() {
		preSubmit = true;
	}

	/**
	 * Fields and methods share names here; these methods return null so the current view is kept.
	 */
	public String cancelSubmit() {
		preSubmit = false;
		cancelSubmit = true;
		return null;
	}

	public String submit() {
		preSubmit = false;
		submitSuccess = true;
		return null;
	}

	public String finishSubmit() {
		submitSuccess = false;
		preSubmit = false;
		return null;
	}
}
