/*
 * Backing bean whose one flag tracks the cancel-report dialog: cancelReport shows it and
 * cancelReportSubmit hides it.
 */
package com.valtenor.crimson.chains.web.bean;

import javax.faces.event.ActionEvent;

public class DashboardBean {
	private boolean cancelReportDialogVisible;

	public boolean isCancelReportDialogVisible() {
		return cancelReportDialogVisible;
	}

	public void setCancelReportDialogVisible(boolean cancelReportDialogVisible) {
		this.cancelReportDialogVisible = cancelReportDialogVisible;
	}

	/**
	 * Only these two actions and the setter change the flag.
	 */
	public void cancelReport(ActionEvent event) {
		cancelReportDialogVisible = true;
	}
	
	public void cancelReportSubmit(ActionEvent e) {
		cancelReportDialogVisible = false;
	}

}
