/*
 * One-shot layout listener that makes the last section of CustomerExpandInfoAct at least as tall
 * as the screen area below the status bar and the title.
 */
package com.zenvarix.dorlerex.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.res9.DimenIds;
import app.util.DensityUtil;

final class ExpandInfoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CustomerExpandInfoAct activity;
    ExpandInfoLayoutListener(CustomerExpandInfoAct act) {
        this.activity = act;
    }
    @Override
    public void onGlobalLayout() {
        // For example, a 2000 px screen with a 60 px status bar and a 120 px title gives
        // height_split 1820, so a last section 900 px tall is set to 1820.
        int height_split = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight(activity) - activity.getResources().getDimensionPixelSize(DimenIds.title_height);
        // The list must hold at least one section; maxIndex is the index of its last entry.
        int maxIndex = CustomerExpandInfoAct.access$5000(activity).size() - 1;
        LinearLayout layoutLast = CustomerExpandInfoAct.access$5000(activity).get(maxIndex);

        // Stretch the last section so it fills at least the visible area below the title
        if (layoutLast.getHeight() < height_split) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutLast.getLayoutParams();
            layoutParams.weight = -1;
            layoutParams.height = height_split;
            layoutLast.setLayoutParams(layoutParams);
        }

        // Removing itself keeps this to a single run; without that, the layout pass that
        // setLayoutParams triggers would call it again.
        activity.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
