/*
 * ARouter navigation callback for HomeFragment. When the router reports a lost route, it shows the
 * route-failed toast in the fragment's context; arrival needs no action.
 */
package com.brarofen.abroad.ui;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.brarofen.abroad.R;

final class RouteFailCallback extends NavCallback {
    final HomeFragment fragment;

    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        ToastUtils.showToastResId(this.fragment.getContext(), R.string.route_failed_hint, false);
    }

    public void onArrival(Postcard postcard) {
    }

    RouteFailCallback(HomeFragment ctx) {
        super();
        this.fragment = ctx;
    }
}
