package com.brivirel.selrevel.webview;

import android.os.RemoteException;

import webres.IdRes;
import com.brivirel.selrevel.SelreVelConnector;

final class WebInitRunnable implements Runnable {
    final ActivityWeb.Holder owner;

    WebInitRunnable(ActivityWeb.Holder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.syncUserInfoToCookies();
        // The progress bar is assigned before setupWebView runs.
        owner.activity.progressBar = owner.activity.findViewById(IdRes.probar_title);
        ActivityWeb.setupWebView(owner.activity);

        try {
            // The remote side is told only after setup. A RemoteException is printed and ignored.
            SelreVelConnector.getInstance().getWebAidl(owner.activity.getBaseContext()).onWebViewReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
