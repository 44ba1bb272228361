package com.icesoft.faces.facelets.component.progress;

import com.icesoft.faces.async.render.RenderManager;
import com.icesoft.faces.async.render.Renderable;
import com.icesoft.faces.context.DisposableBean;
import com.icesoft.faces.webapp.xmlhttp.FatalRenderingException;
import com.icesoft.faces.webapp.xmlhttp.PersistentFacesState;
import com.icesoft.faces.webapp.xmlhttp.RenderingException;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

/**
 * This class receives a RenderManager and uses it to make render
 * calls
 */
public class ProgressAsyncBean implements Renderable, DisposableBean {

    private PersistentFacesState persistentFacesState;
    private RenderManager renderManager;
    private Integer progress = 0;
    private boolean disableButton = false;
    private Runnable runnable;
    private String sessionId;

    /**
     * At most one running and one queued task per bean. Extra start calls beyond that are
     * discarded without notice.
     */
    AfterExecuteThreadPoolExecutor executor = new AfterExecuteThreadPoolExecutor(this);

    public ProgressAsyncBean() {
        // The state is taken from the thread constructing the bean.
        persistentFacesState = PersistentFacesState.getInstance();
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public void setRenderManager(final RenderManager renderManager) {
        this.renderManager = renderManager;
        // Needs an existing session, because getSession(false) returns null otherwise. The
        // session's toString names the renderer group, and every later call must use this same
        // sessionId.
        this.sessionId = FacesContext.getCurrentInstance().getExternalContext().getSession(false).toString();
        renderManager.getOnDemandRenderer(sessionId).add(this);
    }

    public PersistentFacesState getState() {
        return persistentFacesState;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public boolean isDisableButton() {
        return disableButton;
    }

    public void setDisableButton(boolean disableButton) {
        this.disableButton = disableButton;
    }

    /**
     * Progress and the button flag change before queuing. A null runnable makes execute throw
     * NullPointerException after they have already changed.
     */
    public void start(ActionEvent actionEvent) {
        progress = 1;
        disableButton = true;
        executor.execute(runnable);
    }

    /**
     * Called from the worker thread, so the render is requested outside any faces request. Only 1
     * and 100 are set here; any values in between must come through setProgress.
     */
    public void afterExecute() {
        progress = 100;
        disableButton = false;
        renderManager.getOnDemandRenderer(sessionId).requestRender();
    }

    /**
     * Only fatal failures unregister the bean. Other rendering exceptions are ignored, and the
     * bean stays in the group.
     */
    public void renderingException(RenderingException renderingException) {
        if (renderingException instanceof FatalRenderingException) {
            renderManager.getOnDemandRenderer(sessionId).remove(this);
            renderManager.getOnDemandRenderer(sessionId).dispose();
        }
    }

     /**
      * Removes this bean, then disposes the session's whole renderer group, not just this bean's
      * entry.
      */
     public void dispose() throws Exception {
        renderManager.getOnDemandRenderer(sessionId).remove(this);
        renderManager.getOnDemandRenderer(sessionId).dispose();
    }
}
