/*
 * Backing bean for a customer tree view with popup and upload flags that the page reads and writes
 * through the accessors. The constructor builds the tree once. treeAction drops it, and only
 * setModel gives it a tree again. The import popup opens with startImportHierarchiesFromFile and
 * closes with cancelImport. fileUpload records whether any uploaded file was saved.
 */
package com.valtenor.crimson.chains.web.bean;

import com.icesoft.faces.component.DisplayEvent;
import com.icesoft.faces.component.tree.IceUserObject;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.zenlazo.ace.component.fileentry.FileEntry;
import org.zenlazo.ace.component.fileentry.FileEntryEvent;
import org.zenlazo.ace.component.fileentry.FileEntryResults;

public class CustomerManagementBean {
	/**
	 * The tree the page displays; it is built in the constructor and treeAction sets it to null.
	 */
	private DefaultTreeModel model = null;
	private boolean treeNullTest = false;
	private boolean rename = true;
	private boolean popupImportHierarchyFromFileRendered;
	private boolean fileLoadSuccessful;
	private boolean uploadDisplay = true;

	public DefaultTreeModel getModel() {
		return model;
	}

	public void setModel(DefaultTreeModel model) {
		this.model = model;
	}

	public boolean isUploadDisplay() {
		return uploadDisplay;
	}

	public void setUploadDisplay(boolean uploadDisplay) {
		this.uploadDisplay = uploadDisplay;
	}

	public boolean isPopupImportHierarchyFromFileRendered() {
		return popupImportHierarchyFromFileRendered;
	}

	public void setPopupImportHierarchyFromFileRendered(boolean popupImportHierarchyFromFileRendered) {
		this.popupImportHierarchyFromFileRendered = popupImportHierarchyFromFileRendered;
	}

	public boolean isFileLoadSuccessful() {
		return fileLoadSuccessful;
	}

	public void setFileLoadSuccessful(boolean fileLoadSuccessful) {
		this.fileLoadSuccessful = fileLoadSuccessful;
	}

	public boolean isRename() {
		return rename;
	}

	public void setRename(boolean rename) {
		this.rename = rename;
	}

	public boolean isTreeNullTest() {
		return treeNullTest;
	}

	public void setTreeNullTest(boolean treeNullTest) {
		this.treeNullTest = treeNullTest;
	}

	public CustomerManagementBean() {

		DefaultMutableTreeNode rootTreeNode = new DefaultMutableTreeNode();

		IceUserObject rootObject = new IceUserObject(rootTreeNode);

		rootObject.setText("Root Node");
		rootObject.setExpanded(true);
		rootTreeNode.setUserObject(rootObject);

		model = new DefaultTreeModel(rootTreeNode);

		// Each loop runs once, so the tree is a root holding one branch, node-0, which holds one
		// leaf, child-0, with every node expanded.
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
	}

	/**
	 * The flag is set just before the check, so every call drops the model; the null outcome keeps
	 * the current view.
	 */
	public String treeAction() {
		treeNullTest = true;

		if (treeNullTest)
			model = null;

		return null;
	}

	/**
	 * Clears the flag and navigates by the customer_management_tool outcome; the model is not
	 * rebuilt here, so it stays null after treeAction.
	 */
	public String showTree() {

		treeNullTest = false;

		return "customer_management_tool";
	}

	public String renameAction() {
		rename = true;

		return null;
	}

    public void startImportHierarchiesFromFile(ActionEvent event)
    {
        popupImportHierarchyFromFileRendered = true;
    }
    
	/*
	 * This action is fired when a file is uploaded for Import Hierarchies from
	 * File.
	 */
	public void fileUpload(final FileEntryEvent event) {

		// Reset first so that a success from an earlier upload is not reported when this one saves
		// nothing; an empty file list leaves it false.
		fileLoadSuccessful = false;
		FileEntryResults.FileInfo fileInfo = null;

		final FileEntry fileEntry = (FileEntry) event.getSource();
		final FileEntryResults results = fileEntry.getResults();
		for (final FileEntryResults.FileInfo fileInfoObj : results.getFiles()) {

			// The first saved file sets the flag and ends the scan, so later entries are not
			// examined.
			if (fileInfoObj.isSaved()) {
				fileInfo = fileInfoObj;
				fileLoadSuccessful = true;
				break;
			}
		}

	}

	/*
	 * This action is fired when the context menu is about to be displayed.
	 */
	public void menuPopupDisplay(DisplayEvent event) {
		System.out.println("Display Eevent Called!");
		// The context value is cast to IceUserObject, which is the user object type of the nodes
		// built in the constructor.
		IceUserObject userObject = (IceUserObject) event.getContextValue();
		System.out.println("User Object Text: " + userObject.getText());
		uploadDisplay = true;
	}

	public void cancelImport(ActionEvent event) {
		popupImportHierarchyFromFileRendered = false;
	}

	public void nodeRenamed(ValueChangeEvent event) {
		String newValue = (String) event.getNewValue();
	}

}
