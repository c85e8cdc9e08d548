/*
 * Navigation callback whose only action is in onLost: when the router cannot resolve a postcard's
 * route, it shows a toast from a string resource using the postcard's context. Found, arrival and
 * interrupt events are ignored.
 */
package com.zenvarix.customer.adapter;

import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import app.res9.StringResources;

final class RouteLostCallback implements NavigationCallback{
    final CustomerMomentAdapter adapter;
    RouteLostCallback(CustomerMomentAdapter customerMomentAdapter) {
        this.adapter = customerMomentAdapter;
    }

    @Override
    public final void onFound(Postcard postcard) {
    }

    /**
     * Called only when no route matches the postcard, so the toast does not appear after a
     * successful navigation.
     */
    @Override
    public final void onLost(Postcard postcard) {
        // The postcard carries the context the adapter navigated with.
        ToastUtils.showToastResId(postcard.getContext(), StringResources.str_update_hint, true);
    }

    @Override
    public final void onArrival(Postcard postcard) {
    }

    @Override
    public final void onInterrupt(Postcard postcard) {
    }
}
