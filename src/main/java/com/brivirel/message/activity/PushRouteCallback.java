/*
 * Navigation callback for routes opened from push messages. Only a lost route, where no
 * destination matches the path, has any effect: it shows a route-failed toast on the activity's
 * base context. Found, arrival and interrupt do nothing.
 */
package com.brivirel.message.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.brivirel.message.MessageStringIds;

import app.util.ToastUtils;

final class PushRouteCallback implements NavigationCallback {
    final PushMsgRouterAct activity;

    PushRouteCallback(PushMsgRouterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        ToastUtils.showToastResId(this.activity.getBaseContext(), MessageStringIds.route_failed_hint, true);
    }
}
