/*
 * Forwards a click on the network-failure view to its listener's onRetry, and does nothing while
 * no listener is set.
 */
package com.zenvarix.uicomp.widget;

import android.view.View;

final class NetFailedClickListener implements View.OnClickListener {

    final NetFailedView netFailedView;

    NetFailedClickListener(NetFailedView netFailedView) {
        this.netFailedView = netFailedView;
    }

    @Override
    public void onClick(View v) {
        if (netFailedView.listener != null) {
            netFailedView.listener.onRetry();
        }
    }
}
