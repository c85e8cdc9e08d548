/*
 * Deferred setup for the web activity. It copies user info into cookies, binds the progress bar,
 * configures the web view, and then tells the AIDL service that the page side is ready.
 */
package com.brivirel.selrevel.webview;

import android.os.RemoteException;

import webres.IdRes;
import com.brivirel.selrevel.SelreVelConnector;

final class WebInitRunnable implements Runnable {
    final ActivityWeb activity;

    WebInitRunnable(ActivityWeb activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.syncUserInfoToCookies();
        activity.progressBar = activity.findViewById(IdRes.probar_title);
        ActivityWeb.setupWebView(activity);

        // notifyReady runs last, after setup. A failing remote call is printed and not rethrown.
        try {
            SelreVelConnector.getInstance().getWebAidl(activity.getBaseContext()).notifyReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
