package com.zenvarix.app.workreport.activity.task;

import androidx.core.widget.NestedScrollView;

import app.res5.ColorResourceIds;
import app.util.DensityUtil;

final class ToDoTaskDetailScrollListener implements NestedScrollView.b_2 {
    final ToDoTaskDetailAct this$0;

    ToDoTaskDetailScrollListener(ToDoTaskDetailAct toDoTaskDetailAct) {
        this.this$0 = toDoTaskDetailAct;
    }

    // Fades in the title bar background over the first 200dp of scrolling
    @Override // androidx.core.widget.NestedScrollView.b_2
    public final void a(NestedScrollView nestedScrollView, int scrollY) {
        float dpToPx = scrollY / DensityUtil.dp2px(200.0f);
        if (dpToPx > 1.0f) {
            dpToPx = 1.0f;
        }
        int color = androidx.core.view.z_2.k(this.this$0.getResources().getColor(ColorResourceIds.C1), dpToPx);
        this.this$0.layoutTitle.setBackgroundColor(color);
    }
}
