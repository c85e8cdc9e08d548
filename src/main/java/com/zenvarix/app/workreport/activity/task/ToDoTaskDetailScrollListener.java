/*
 * Links the to-do task detail toolbar's background to the NestedScrollView's vertical offset,
 * recomputing its color on every scroll change.
 */
package com.zenvarix.app.workreport.activity.task;

import androidx.core.widget.NestedScrollView;

import app.res5.ColorResourceIds;
import app.util.DensityUtil;

final class ToDoTaskDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ToDoTaskDetailAct this$0;

    ToDoTaskDetailScrollListener(ToDoTaskDetailAct toDoTaskDetailAct) {
        this.this$0 = toDoTaskDetailAct;
    }

    // Fades in the title bar background over the first 200dp of scrolling
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The fraction is capped at 1 and passed with the color to withAlphaFraction. Scroll 0
        // gives 0, and a scroll of twice the 200dp pixel height gives 2, which is clamped to 1.
        float fraction = scrollY / DensityUtil.dp2px(200.0f);
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        int color = androidx.core.view.ScreenMath.withAlphaFraction(this.this$0.getResources().getColor(ColorResourceIds.C1), fraction);
        this.this$0.toolbar.setBackgroundColor(color);
    }
}
