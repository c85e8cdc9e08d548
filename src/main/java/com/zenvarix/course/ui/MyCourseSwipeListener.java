/*
 * Reacts to swipe-list events on the My Course screen: it closes the previously open row when
 * another opens, opens course detail on a tap on either face of a row, removes dismissed rows and
 * logs when rows start opening or closing.
 */
package com.zenvarix.course.ui;


final class MyCourseSwipeListener extends com.nineoldandroid.animal.swipelistview.BaseSwipeListViewListener {
    final ActivityMyCourse activity;

    MyCourseSwipeListener(ActivityMyCourse activityMyCourse) {
        this.activity = activityMyCourse;
    }

    @Override
    public final void onLastListItem() {
    }

    @Override
    public final void onListChanged() {
    }

    @Override
    public final void onStartOpen(int i, int action) {
        com.twitter.sdk.android.core.models.AppHelper.logV("swipe", String.format("onStartOpen %d - action %d", Integer.valueOf(i), Integer.valueOf(action)));
    }

    /**
     * Opened rows are closed before navigating. onClickFrontView below does the same thing.
     */
    @Override
    public final void onClickBackView(int i) {
        this.activity.selectedIndex = i;
        this.activity.swipeListView.closeOpenedItems();
        ActivityMyCourse activityMyCourse = this.activity;
        // selectedIndex records which course was opened; a fixed source label goes with the
        // launch.
        ActivityCourseDetail.start(activityMyCourse, activityMyCourse.courses.get(i), "我的课堂");
    }

    @Override
    public final void onOpened(int i) {
        ActivityMyCourse activityMyCourse = this.activity;
        // selectedPosition holds the open row or -1; opening row 4 while row 2 is open closes row
        // 2 first.
        if (activityMyCourse.selectedPosition != -1) {
            activityMyCourse.swipeListView.closeItem(activityMyCourse.selectedPosition);
        }
        activityMyCourse.selectedPosition = i;
    }

    @Override
    public final void onStartClose(int i) {
        com.twitter.sdk.android.core.models.AppHelper.logV("swipe", String.format("onStartClose %d", Integer.valueOf(i)));
    }

    @Override
    public final void onDismiss(int[] iArr) {
        // Each dismissed position is removed in turn, with the adapter refreshed after every
        // removal.
        for (int i : iArr) {
            this.activity.courses.remove(i);
            this.activity.courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClosed(int i) {
        ActivityMyCourse activityMyCourse = this.activity;
        // Clears the tracked row only when the row that closed is the one recorded, so closing
        // another row leaves it.
        if (activityMyCourse.selectedPosition == i) {
            activityMyCourse.selectedPosition = -1;
        }
    }

    @Override
    public final void onClickFrontView(int i) {
        this.activity.selectedIndex = i;
        this.activity.swipeListView.closeOpenedItems();
        ActivityMyCourse activityMyCourse = this.activity;
        ActivityCourseDetail.start(activityMyCourse, activityMyCourse.courses.get(i), "我的课堂");
    }
}
