/*
 * Runs submitted tasks on one worker thread, queues at most one more and silently drops any
 * further submission, then calls back the owning bean after each task ends.
 */
package com.icesoft.faces.facelets.component.progress;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class AfterExecuteThreadPoolExecutor extends ThreadPoolExecutor implements Serializable  {
    ProgressAsyncBean progressAsyncBean;

    AfterExecuteThreadPoolExecutor(ProgressAsyncBean progressAsyncBean) {
        super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1),
              new DiscardPolicy());
        this.progressAsyncBean = progressAsyncBean;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Runs on the worker thread after each task, whether it finished normally or threw.
        progressAsyncBean.afterExecute();
    }
}
