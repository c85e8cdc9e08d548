/*
 * Ignores every ARouter navigation outcome. Found, lost, arrival and interruption each do nothing,
 * so passing this callback lets a navigation run with no reaction to its result.
 */
package com.brivirel.selrevel.webview;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

final class EmptyNavigationCallback implements NavigationCallback {
    @Override
    public final void onFound(Postcard postcard) {

    }

    @Override
    public final void onLost(Postcard postcard) {

    }

    @Override
    public final void onArrival(Postcard postcard) {

    }

    @Override
    public final void onInterrupt(Postcard postcard) {

    }
}
