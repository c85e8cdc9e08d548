/*
 * Toggles the course adapter's progress display as the list in a CourseContentFragment scrolls;
 * onScroll does nothing with any call.
 */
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
        // Touch scrolling leaves the adapter's progress flag as it was.
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // A fling sets the flag and the following idle clears it, so it stays on only between
            // those two states.
            this.owner.courseAdapter.setShowProgress(false);
        } else if (i == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            this.owner.courseAdapter.setShowProgress(true);
        }
    }
}
