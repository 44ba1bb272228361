package com.icesoft.faces.facelets.component.progress;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class AfterExecuteThreadPoolExecutor extends ThreadPoolExecutor {

    ProgressAsyncBean progressAsyncBean;

    AfterExecuteThreadPoolExecutor(ProgressAsyncBean progressAsyncBean) {
        // One worker thread and a queue of one. While both are occupied, further tasks are dropped
        // silently by DiscardPolicy.
        super(1, 1, 0, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(1),
                new ThreadPoolExecutor.DiscardPolicy());
        this.progressAsyncBean = progressAsyncBean;
    }


    /**
     * Runs on the worker thread after each task, whether it completed or threw.
     */
    protected void afterExecute(java.lang.Runnable r, java.lang.Throwable t) {
        super.afterExecute(r, t);
        progressAsyncBean.afterExecute();
    }

}
