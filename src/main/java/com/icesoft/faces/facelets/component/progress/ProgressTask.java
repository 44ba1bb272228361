package com.icesoft.faces.facelets.component.progress;

import java.io.Serializable;

/**
 * The long task that ProgressAsyncBean.start runs: it advances the bean's progress in four steps
 * of half a second.
 */
class ProgressTask implements Runnable, Serializable {
    private final ProgressAsyncBean progressAsyncBean;

    ProgressTask(ProgressAsyncBean progressAsyncBean) {
        this.progressAsyncBean = progressAsyncBean;
    }

    public void run() {
        for (int progress = 20; progress < 100; progress += 20) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            progressAsyncBean.setProgress(progress);
        }
    }
}
