/*
 * Opens the course detail screen for the tapped item in the activity's courseList, passing its
 * course_id and a fixed source label.
 */
package com.zenvarix.course.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.model.CourseInfo;

final class LatestCourseItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    LatestCourseItemClickListener(AbroadLatestCourseAct activity) {
        this.activity = activity;
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes courseList directly, so the list must match the adapter's data.
        ActivityCourseDetail.start(activity , ((CourseInfo)activity.courseList.get(position)).course_id , "最新资料页面");
    }

    final AbroadLatestCourseAct activity;
}
