/*
 * Forwards a popup window's dismissal on StoreManageActivity to its dismissCreatorPopup method;
 * the listener keeps no state of its own.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.PopupWindow;

final class StoreManageSortDismissListener implements PopupWindow.OnDismissListener {

    final StoreManageActivity activity;

    StoreManageSortDismissListener(StoreManageActivity storeManageActivity) {
        activity = storeManageActivity;
    }

    @Override
    public final void onDismiss() {
        activity.dismissCreatorPopup();
    }
}
