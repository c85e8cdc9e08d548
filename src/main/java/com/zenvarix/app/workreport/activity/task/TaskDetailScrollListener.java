/*
 * Ties the alpha of the task detail toolbar's background to the vertical scroll offset of a
 * NestedScrollView.
 */
package com.zenvarix.app.workreport.activity.task;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import app.res5.ColorResourceIds;
import app.util.DensityUtil;

final class TaskDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    final TaskDetailActivity this$0;

    TaskDetailScrollListener(TaskDetailActivity taskDetailActivity) {
        this.this$0 = taskDetailActivity;
    }

    // Fades in the title bar background over the first 200dp of scrolling
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The ratio is capped at 1 and scaled to 0–255 for the alpha. At scroll 0 the toolbar is
        // fully transparent. At twice the 200dp pixel height the ratio 2 is clamped to 1, giving
        // alpha 255.
        float dpToPx = scrollY / DensityUtil.dp2px(200.0f);
        if (dpToPx > 1.0f) {
            dpToPx = 1.0f;
        }
        int color = ColorUtils.setAlphaComponent(this.this$0.getResources().getColor(ColorResourceIds.C1), (int) (dpToPx * 255));
        this.this$0.toolbar.setBackgroundColor(color);
    }
}
