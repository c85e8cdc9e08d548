/*
 * When the channel popup window is dismissed, calls StoreManageActivity.dismissChannelPopup, so
 * the activity's own dismiss handling runs.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.PopupWindow;

final class StoreManageDismissListener implements PopupWindow.OnDismissListener {

    final StoreManageActivity activity;

    StoreManageDismissListener(StoreManageActivity storeManageActivity) {
        activity = storeManageActivity;
    }

    @Override
    public final void onDismiss() {
        activity.dismissChannelPopup();
    }
}
