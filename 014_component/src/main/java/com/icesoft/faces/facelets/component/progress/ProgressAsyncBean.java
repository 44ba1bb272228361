package com.icesoft.faces.facelets.component.progress;

import com.icesoft.faces.async.render.SessionRenderer;

import java.io.Serializable;
import java.util.Calendar;

import javax.annotation.PreDestroy;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.ActionEvent;

@ManagedBean
@ViewScoped
public class ProgressAsyncBean implements Serializable {
    private String sessionId;
    private Integer progress = 0;
    private boolean disableButton = false;
    private Runnable runnable = new ProgressTask(this);

    AfterExecuteThreadPoolExecutor executor;

    public ProgressAsyncBean() {
        executor = new AfterExecuteThreadPoolExecutor(this);
        // The render group name is the creation time in milliseconds, so beans created in the same
        // millisecond share a group and are rendered together.
        this.sessionId = "" + Calendar.getInstance().getTime().getTime();
        SessionRenderer.addCurrentSession(sessionId);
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
    }

}
