package com.icesoft.faces.facelets.component.progress;

import com.icesoft.faces.async.render.SessionRenderer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.UUID;

import javax.annotation.PreDestroy;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

@ManagedBean
@ViewScoped
public class ProgressAsyncBean implements Serializable {
    private String sessionId;
    private volatile Integer progress = 0;
    private volatile boolean disableButton = false;
    private Runnable runnable = new ProgressTask(this);

    transient AfterExecuteThreadPoolExecutor executor;

    public ProgressAsyncBean() {
        executor = new AfterExecuteThreadPoolExecutor(this);
        // The render group name is unique to this bean, so only its own session is rendered.
        this.sessionId = UUID.randomUUID().toString();
        SessionRenderer.addCurrentSession(sessionId);
    }

    /** The executor is not serialized: a restored bean gets a new one. */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        executor = new AfterExecuteThreadPoolExecutor(this);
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

    public void start(ActionEvent actionEvent) {
        progress = 1;
        disableButton = true;
        // With one task running and one queued, this task is discarded without error, though the
        // flags above are already set.
        executor.execute(runnable);
    }

    /**
     * Runs on the executor thread, not a request thread. The render call is what carries the new
     * state to the client.
     */
    public void afterExecute() {
        progress = 100;
        disableButton = false;
        // Push a message to the client telling them you are done if they are using ICEpush.
        SessionRenderer.render(sessionId);
    }

    @PreDestroy
    public void dispose() throws Exception {
        // Make sure that we "unregister" from the session if we are disposed
        // to prevent dangling references.
        SessionRenderer.removeCurrentSession(sessionId);
        executor.shutdown();
    }

}
