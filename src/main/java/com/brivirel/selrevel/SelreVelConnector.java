/*
 * Process-wide singleton holding two binder interfaces obtained from a client for the main
 * process. ensureConnected runs the callback at once when both are set. Otherwise it schedules a
 * ConnectRunnable on the thread pool, which calls connect to query binders 1 and 2, wrap them,
 * store them and then run the callback. The getters start that background connect when their field
 * is null but return the field straight away, so an early call can return null.
 */
package com.brivirel.selrevel;

import android.content.Context;

import callback.ConnectCallback;
import com.brivirel.selrevel.aidl.mainpro.MainProcessAidlClient;
import com.twitter.sdk.android.core.models.AppHelper;
import app.executor.ThreadPool;

import java.util.Objects;

public final class SelreVelConnector {

    private static volatile SelreVelConnector instance = null;
    protected volatile WebAidlInterface webAidl;
    private volatile MainProcessInfoInterface mainProcessInfo;

    public static void connect(SelreVelConnector conn, Context context, ConnectCallback callback) {
        Objects.requireNonNull(conn);
        AppHelper.logD("AIDL", "Begin to connect with main process");

        MainProcessAidlClient client = MainProcessAidlClient.getInstance(context);
        // Code 1 is wrapped as WebAidlInterface and code 2 as MainProcessInfoInterface, so the
        // pool's queryBinder must return binders in that mapping.
        conn.webAidl = WebAidlInterface.Stub.asInterface(client.queryBinder(1));
        conn.mainProcessInfo = MainProcessInfoInterface.MainProcessInfoStub.asInterface(
                client.queryBinder(2));

        AppHelper.logD("AIDL", "Connect success with main process");
        if (callback != null) {
            callback.call();
        }
    }

    public static SelreVelConnector getInstance() {
        if (instance == null) {
            synchronized (SelreVelConnector.class) {
                // The second check under the lock stops two threads that both saw null from
                // creating two instances. volatile makes the finished object visible to the
                // unlocked first check.
                if (instance == null) {
                    instance = new SelreVelConnector();
                }
            }
        }
        return instance;
    }

    private SelreVelConnector() {
    }

    public final MainProcessInfoInterface getMainProcessInfo(Context context) {
        if (this.mainProcessInfo == null) {
            ensureConnected(context, null);
        }
        return this.mainProcessInfo;
    }

    public final WebAidlInterface getWebAidl(Context context) {
        if (this.webAidl == null) {
            ensureConnected(context, null);
        }
        return this.webAidl;
    }

    public final void ensureConnected(Context context, ConnectCallback callback) {
        if (this.webAidl != null && this.mainProcessInfo != null) {
            if (callback != null) {
                callback.call();
                return;
            }
            return;
        }
        ThreadPool.getExecutor().execute(new ConnectRunnable(this, context, callback));
    }
}
