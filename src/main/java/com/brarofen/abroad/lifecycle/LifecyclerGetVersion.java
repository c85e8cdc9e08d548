/*
 * On every ON_START it queues a version request for an Android phone client, with
 * VersionInfoCallBack handling the reply, and then starts a user-config fetch; ON_STOP does
 * nothing.
 */
package com.brarofen.abroad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenvarix.network.ApiClient;
import app.config.UserConfigFetcher;

//应用生命周期
public class LifecyclerGetVersion implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        // The request is queued rather than awaited, so the config fetch below starts without
        // waiting for the version reply.
        ApiClient.getService().getVersion("android", "phone", "1").enqueue(new VersionInfoCallBack());
        UserConfigFetcher userConfigFetcher = new UserConfigFetcher();
        userConfigFetcher.fetchUserConfig();
    }

    //进入后台
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {

    }
}
