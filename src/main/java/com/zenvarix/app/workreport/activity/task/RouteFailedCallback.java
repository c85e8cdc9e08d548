/*
 * Receives ARouter navigation results for OverdueRouteListener and shows the route-failed toast on
 * the listener's activity when no route matches; arrival needs no action.
 */
package com.zenvarix.app.workreport.activity.task;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import res.R;
import app.util.ToastUtils;

final class RouteFailedCallback extends NavCallback {
    final OverdueRouteListener outer;

    RouteFailedCallback(OverdueRouteListener outerArg) {
        outer = outerArg;
    }

    @Override
    public final void onArrival(Postcard postcard) {
    }

    @Override
    public final void onLost(Postcard postcard) {
        super.onLost(postcard);
        ToastUtils.showToastResId(this.outer.activity,
                R.string.route_failed_hint, false);
    }
}
