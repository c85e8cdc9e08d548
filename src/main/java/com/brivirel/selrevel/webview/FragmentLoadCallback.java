package com.brivirel.selrevel.webview;

import com.zenvarix.uicomp.utils.MainThreadUtils;

import callbacks.LoadCallback;

final class FragmentLoadCallback implements LoadCallback {

    final WebViewFragment fragment;

    FragmentLoadCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        MainThreadUtils.runOnMainThread(new RefreshRunnable(this));
    }
}
