/*
 * Navigation callback for routes started from a DraggableFloatingView. A successful arrival needs
 * no follow-up, so only a lost route reacts.
 */
package com.brarofen.abroad.widget;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.brarofen.abroad.R;

final class DraggableFloatingNavCallback extends NavCallback {

    final DraggableFloatingView floatingView;

    DraggableFloatingNavCallback(DraggableFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {
        // The toast uses the floating view's own context, so it works wherever that view is
        // attached.
        ToastUtils.showToastResId(floatingView.getContext(), R.string.route_failed_hint, false);
    }
}
