/*
 * Handles a click by waiting 300 ms on the anchor view's message queue, then running a
 * DeferredRunnable built from the stored fragment with code 1.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.view.View;

import com.brivirel.selrevel.webview.DeferredRunnable;

public final class DelayedClickListener implements View.OnClickListener {
    public final ReportStatFragment fragment;
    public final View anchorView;

    public DelayedClickListener(ReportStatFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View v) {
        anchorView.postDelayed(new DeferredRunnable(fragment, 1), 300);
    }
}
