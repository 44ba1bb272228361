/*
 * Backing bean for product import dialogs, with feedback text, file upload and a sample tree. One
 * popup is for product import and one is for importing hierarchies from a file. Each action sets
 * both popup flags and the feedback text, so the page switches between them. Feedback presence is
 * derived from the text on every read. getPmtTree rebuilds the tree model each time it is called.
 */
package com.valtenor.crimson.chains.web.bean;

import com.icesoft.faces.component.DisplayEvent;
import com.icesoft.faces.component.tree.IceUserObject;

import javax.faces.event.ActionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.zenlazo.ace.component.fileentry.FileEntry;
import org.zenlazo.ace.component.fileentry.FileEntryEvent;
import org.zenlazo.ace.component.fileentry.FileEntryResults;

public class ProductManagementBean {

	private boolean popupImportRendered;
	private String productFeedbackText;
	private boolean feedbackExists;
	private boolean popupImportHierarchyFromFileRendered;
	private boolean fileLoadSuccessful;
	/**
	 * Replaced with a new tree on each getPmtTree call, so earlier changes to the returned model
	 * do not carry over.
	 */
	private DefaultTreeModel model = null;

	public boolean isFileLoadSuccessful() {
		return fileLoadSuccessful;
	}

	public void setFileLoadSuccessful(boolean fileLoadSuccessful) {
		this.fileLoadSuccessful = fileLoadSuccessful;
	}

	public boolean isPopupImportHierarchyFromFileRendered() {
		return popupImportHierarchyFromFileRendered;
	}

	public void setPopupImportHierarchyFromFileRendered(
			boolean popupImportHierarchyFromFileRendered) {
		this.popupImportHierarchyFromFileRendered = popupImportHierarchyFromFileRendered;
	}

	public void setFeedbackExists(boolean feedbackExists) {
		this.feedbackExists = feedbackExists;
	}

	public String getProductFeedbackText() {
		return productFeedbackText;
	}

	public void setProductFeedbackText(String productFeedbackText) {
		this.productFeedbackText = productFeedbackText;
	}

	public boolean isPopupImportRendered() {
		return popupImportRendered;
	}

	public void setPopupImportRendered(boolean popupImportRendered) {
		this.popupImportRendered = popupImportRendered;
	}

	public void importProduct(ActionEvent event) {
		popupImportRendered = true;
	}

	/**
	 * Closes both popups and sets the feedback to Failed, which makes isFeedbackExists report
	 * true.
	 */
	public void validateProduct(ActionEvent event) {
		popupImportRendered = false;
		productFeedbackText = "Failed";
		popupImportHierarchyFromFileRendered = false;
	}

	/**
	 * Derives the flag from the text on each read, overwriting any value given to
	 * setFeedbackExists. For example, null or "" gives false and Failed gives true.
	 */
	public boolean isFeedbackExists() {
		if (productFeedbackText == null || productFeedbackText.length() == 0) {
			feedbackExists = false;
		} else {
			feedbackExists = true;
		}
		return feedbackExists;
	}

	/**
	 * Cancel, submit and edit make the same three changes: both popups close and the feedback is
	 * cleared, so isFeedbackExists turns false.
	 */
	public void cancelImport(ActionEvent event) {
		popupImportRendered = false;
		productFeedbackText = null;
		popupImportHierarchyFromFileRendered = false;
	}

	public void submitProduct(ActionEvent event) {
		popupImportRendered = false;
		productFeedbackText = null;
		popupImportHierarchyFromFileRendered = false;
	}

	public void editImport(ActionEvent event) {
		popupImportRendered = false;
		productFeedbackText = null;
		popupImportHierarchyFromFileRendered = false;
	}

	/**
	 * Opens the file-import popup and closes the product popup while clearing its feedback, so
	 * only one popup is shown.
	 */
	public void startImportHierarchiesFromFile(ActionEvent event) {
		popupImportHierarchyFromFileRendered = true;
		popupImportRendered = false;
		productFeedbackText = null;
	}

	/*
	 * This action is fired when a file is uploaded for Import Hierarchies from
	 * File.
	 */
	public void fileUpload(final FileEntryEvent event) {

		// Reset before the scan, so an upload with no saved file reports failure even after an
		// earlier success.
		fileLoadSuccessful = false;
		FileEntryResults.FileInfo fileInfo = null;

		final FileEntry fileEntry = (FileEntry) event.getSource();
		final FileEntryResults results = fileEntry.getResults();
		for (final FileEntryResults.FileInfo fileInfoObj : results.getFiles()) {

			// The first saved file decides success and ends the loop.
			if (fileInfoObj.isSaved()) {
				fileInfo = fileInfoObj;
				fileLoadSuccessful = true;
				break;
			}
		}
	}

	public void menuPopupDisplay(DisplayEvent event) {
		System.out.println("Display Eevent Called!");
		// The cast requires the context value to be an IceUserObject, as the nodes from getPmtTree
		// hold.
		IceUserObject userObject = (IceUserObject) event.getContextValue();
		System.out.println("User Object Text: " + userObject.getText());
	}

	/**
	 * Builds one root with a node-0 branch holding a child-0 leaf, all expanded, stores it in
	 * model and returns it.
	 */
	public DefaultTreeModel getPmtTree() {
		DefaultMutableTreeNode rootTreeNode = new DefaultMutableTreeNode();

		IceUserObject rootObject = new IceUserObject(rootTreeNode);

		rootObject.setText("Root Node");
		rootObject.setExpanded(true);
		rootTreeNode.setUserObject(rootObject);

		model = new DefaultTreeModel(rootTreeNode);

		for (int i = 0; i < 1; i++) {
			DefaultMutableTreeNode branchNode = new DefaultMutableTreeNode();

			IceUserObject branchObject = new IceUserObject(branchNode);

			branchObject.setText("node-" + i);
			branchObject.setExpanded(true);
			branchNode.setUserObject(branchObject);

			for (int j = 0; j < 1; j++) {
				DefaultMutableTreeNode childNode = new DefaultMutableTreeNode();
				IceUserObject childObject = new IceUserObject(childNode);

				childObject.setText("child-" + j);
				childObject.setExpanded(true);
				childNode.setUserObject(childObject);

				branchNode.add(childNode);
			}
			rootTreeNode.add(branchNode);
		}
		return model;
	}

}
