/*
 * Handles the result of an ARouter navigation started from the approval detail screen. A route
 * that cannot be found shows a failure toast, and arrival does nothing.
 */
package com.zenvarix.customer.ui.contracts;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import app.res9.StringResources;

final class ApprovalDetailNavCallback extends NavCallback {
    final ApprovalDetailActivity activity;

    ApprovalDetailNavCallback(ApprovalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        // The toast is shown after the superclass handling of the lost route.
        activity.showToastResource(StringResources.route_failed_hint, false);
    }
}
