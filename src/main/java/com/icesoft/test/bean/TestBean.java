package com.icesoft.test.bean;

import com.icesoft.faces.async.render.RenderManager;
import com.icesoft.faces.async.render.Renderable;
import com.icesoft.faces.webapp.xmlhttp.PersistentFacesState;
import com.icesoft.faces.webapp.xmlhttp.RenderingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.event.ActionEvent;

/**
 * An example bean which uses a RenderManager to render updates
 * asynchronously.
 * 
 */
public class TestBean
implements Renderable {
	
	private List tableValue;
	private boolean popupVisible;
	private RenderManager renderManager;
	/**
	 * Captured once when the bean is constructed; getState hands this same instance to the render
	 * manager for every render of this bean.
	 */
	private PersistentFacesState state = PersistentFacesState
			.getInstance();

	/**
	 * Constructor: set up initial table values
	 */
	public TestBean() {
		// set up the initial 'tableValue' list; synchronized, as loading threads add to it while
		// pages read it
		tableValue = Collections.synchronizedList(new ArrayList());
		for (int i = 0; i < 10; i++) {
			tableValue.add("Test Entry Row " + i);
		}
	}

	public RenderManager getRenderManager() {
		return this.renderManager;
	}

	public void setRenderManager(RenderManager renderManager) {
		this.renderManager = renderManager;
	}
	
	public PersistentFacesState getState() {
		return state;
	}
	
	public void renderingException(RenderingException renderingException) {
		renderingException.printStackTrace();
	}


	/**
	 * @return Returns the table value list
	 */
	public List getTableValue() {
		return tableValue;
	}

	/**
	 * @param tableValue
	 *            The tableValue list to set.
	 */
	public void setTableValue(List tableValue) {
		this.tableValue = tableValue;
	}

	/**
	 * @return Returns whether the popup is visible
	 */
	public boolean isPopupVisible() {
		return this.popupVisible;
	}

	/**
	 * @param popupVisible
	 *            Sets whether the popup is visible
	 */
	public void setPopupVisible(boolean popupVisible) {
		this.popupVisible = popupVisible;
	}

	/**
	 * Example action method which starts a loading thread.
	 */
	public void startLoading(ActionEvent event) {
		Thread thread = new Thread(new LoadingThread(this));
		thread.start();
	}

	/**
	 * Example loading thread implementation.
	 * 
	 */
	protected class LoadingThread
	implements java.lang.Runnable {
		
		TestBean testBean;

		public LoadingThread(TestBean testBean) {
			// Set here, on the thread handling the action and before the worker starts, so the
			// response to the click already shows the popup.
			popupVisible = true;
			this.testBean = testBean;
		}

		public void run() {
			try {
				// Starts at 10 to follow the constructor's rows 0 to 9; 100 rows at 100 ms each
				// take about ten seconds.
				for (int i = 10; i < 110; i++) {

					tableValue.add("Test Entry Row " + i);
					Thread.sleep(100);
					renderManager.requestRender(testBean);
				}
			}
			catch (Exception acex) {
				acex.printStackTrace();
			}
			// Reached after success or a caught exception, so the popup is hidden and re-rendered
			// either way.
			popupVisible = false;
			renderManager.requestRender(testBean);
		}
	}

}
