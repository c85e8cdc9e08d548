/*
 * Runs on a worker thread to open the link to the web process. It gets a binder from the
 * BinderPool singleton, which may block while the pool binds its service. It then wraps the binder
 * as a MainToWebInterface and stores it in the owner's webInterface field. If the pool has no
 * binder, it stores null, and a later connect() on the owner starts another attempt. An optional
 * callback runs only after the field is set.
 */
package com.brivirel.selrevel;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import callback.ConnectCallback;

import com.brivirel.selrevel.aidl.webpro.BinderPool;
import com.twitter.sdk.android.core.models.AppHelper;

public final class ConnectTask implements Runnable {
    public final ConnectCallback callback;
    public final Context context;
    public final SelreVelConnector2 owner;

    public ConnectTask(SelreVelConnector2 selreVelConnector2, Context context) {
        this.owner = selreVelConnector2;
        this.context = context;
        this.callback = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IBinder binder;
        AppHelper.logD("AIDL", "Begin to connect with web process");
        // The first getInstance call constructs the pool, which waits until the service is
        // connected, so that wait happens on this executor thread and not on connect()'s caller.
        binder = BinderPool.getInstance(this.context).getBinder();
        int flags = MainToWebInterface.MainToWebStub.DEFAULT_CODE;
        MainToWebInterface webInterface;
        if (binder == null) {
            webInterface = null;
        } else {
            // Prefer the local implementation when the binder lives in this process
            IInterface localInterface = binder.queryLocalInterface("com.brivirel.selrevel.IMainToWebAidlInterface");
            // queryLocalInterface finds an object only when the binder is a Binder in this process
            // attached under this descriptor, so the call goes direct with no marshalling;
            // otherwise the proxy sends each call as a transaction.
            webInterface = localInterface != null && localInterface instanceof MainToWebInterface
                    ? (MainToWebInterface) localInterface
                    : new MainToWebInterface.MainToWebStub.MainToWebProxy(binder);
        }
        // The field is volatile, so connect() on other threads sees the new value.
        this.owner.webInterface = webInterface;
        AppHelper.logD("AIDL", "Connect success with web process");
        ConnectCallback callback = this.callback;
        if (callback != null) {
            callback.call();
        }
    }
}
