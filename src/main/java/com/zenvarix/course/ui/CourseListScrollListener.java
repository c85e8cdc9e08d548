package com.zenvarix.course.ui;

import android.widget.AbsListView;

final class CourseListScrollListener implements AbsListView.OnScrollListener {
    final CourseContentFragment owner;

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    CourseListScrollListener(CourseContentFragment courseContentFragment) {
        this.owner = courseContentFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_FLING. Touch scrolling (1) leaves the
        // adapter's progress flag as it was.
        if (i == 0) {
            this.owner.courseAdapter.setShowProgress(false);
        } else if (i == 2) {
            this.owner.courseAdapter.setShowProgress(true);
        }
    }
}
