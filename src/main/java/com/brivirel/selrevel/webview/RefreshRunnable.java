/*
 * Deferred task for the fragment that syncs cookies first and then sets up the web view, in that
 * order.
 */
package com.brivirel.selrevel.webview;

public final class RefreshRunnable implements Runnable {
    public final FragmentLoadCallback holder;

    public RefreshRunnable(FragmentLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.fragment.syncCookies();
        holder.fragment.setupWebView();
    }
}
