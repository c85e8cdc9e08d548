/*
 * Bound service that hands each client a new BinderPoolImpl built with this service as its
 * Context; BinderPool binds to it.
 */
package com.brivirel.selrevel.aidl.webpro;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.room.InputTextHelper;

import com.twitter.sdk.android.core.models.AppHelper;

public class WebProHandleRemoteService extends Service {
    private WebProHandleRemoteService service;

    @Override
    public final IBinder onBind(Intent intent) {
        AppHelper.logV("WebProHandleRemoteService", String.format("WebProHandleRemoteService: %s", InputTextHelper.concat("当前进程ID为：", android.os.Process.myPid(), "----客户端与服务端连接成功，服务端返回BinderPool.BinderPoolImpl 对象")));
        // Android runs onCreate before onBind, so the service field is already set here.
        return new BinderPool.BinderPoolImpl(this.service);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.service = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
