/*
 * Process-wide holder of the web-process connection. connect() queues a ConnectTask on the shared
 * pool, and that task fills webInterface.
 */
package com.brivirel.selrevel;

import android.content.Context;

import app.executor.ThreadPool;

public final class SelreVelConnector2 {
    /**
     * Double-checked locking needs volatile so no thread sees a half-built instance.
     */
    private static volatile SelreVelConnector2 instance;
    protected volatile MainToWebInterface webInterface;

    public static SelreVelConnector2 getInstance() {
        if (instance == null) {
            synchronized (SelreVelConnector2.class) {
                if (instance == null) {
                    instance = new SelreVelConnector2();
                }
            }
        }
        return instance;
    }

    public final void connect(Context context) {
        // The field stays null while a task is still running, so repeated calls queue more tasks.
        if (this.webInterface != null) {
            return;
        }
        ThreadPool.get().execute(new ConnectTask(this, context));
    }

    private SelreVelConnector2() {
    }
}
