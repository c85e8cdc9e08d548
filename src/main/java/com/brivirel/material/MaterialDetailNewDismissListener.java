/*
 * Popup dismiss listener for the newer detail activity; it changes only the activity's content
 * view and keeps no state of its own.
 */
package com.brivirel.material;

import android.graphics.Color;
import android.widget.PopupWindow;

final class MaterialDetailNewDismissListener implements PopupWindow.OnDismissListener {
    final MaterialDetailNewActivity activity;

    MaterialDetailNewDismissListener(MaterialDetailNewActivity materialDetailNewActivity) {
        this.activity = materialDetailNewActivity;
    }

    @Override
    public final void onDismiss() {
        // However the popup closes, the content background returns to white.
        this.activity.contentView.setBackgroundColor(Color.WHITE);
    }
}
