/*
 * Connection callback passed to SelreVelConnector.ensureConnected by WebViewFragment.onCreateView;
 * each call posts a new RefreshRunnable built from this callback onto the main thread.
 */
package com.brivirel.selrevel.webview;

import com.zenvarix.uicomp.utils.MainThreadUtils;

import callback.ConnectCallback;

final class FragmentLoadCallback implements ConnectCallback {

    final WebViewFragment fragment;

    FragmentLoadCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        MainThreadUtils.runOnMainThread(new RefreshRunnable(this));
    }
}
