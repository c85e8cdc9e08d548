/*
 * Opens the route string of a tapped overdue to-do item and drops any tap that comes within 500 ms
 * of the last accepted one, using the activity's shared lastUpdateTime; a routing error ends in
 * the route-failed toast, either here or in RouteFailedCallback.
 */
package com.zenvarix.app.workreport.activity.task;

import app.workreport.adapter2.TodoAdapter;
import app.core.RouterHelper;
import res.R;
import app.util.ToastUtils;

final class OverdueRouteListener implements TodoAdapter.OnTodoClickListener {
    final OverdueToDoActivity activity;

    OverdueRouteListener(OverdueToDoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTodoClick(String route) {
        if (System.currentTimeMillis() - this.activity.lastUpdateTime > 500) {
            // The time is stamped before the sentinel check, so a "No Need Router" tap also starts
            // the 500 ms window.
            this.activity.lastUpdateTime = System.currentTimeMillis();
            try {
                if ("No Need Router".equalsIgnoreCase(route)) return;
                RouterHelper.toPostcard(route).navigation(this.activity,
                        new RouteFailedCallback(this));
            } catch (Exception e) {
                ToastUtils.showToastResId(this.activity,
                        R.string.route_failed_hint, false);
                e.printStackTrace();
            }

        }
    }
}
