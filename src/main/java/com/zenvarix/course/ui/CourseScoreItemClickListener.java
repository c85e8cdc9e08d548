/*
 * Opens the course detail screen for a tapped row of the course score list and records which
 * course was chosen.
 */
package com.zenvarix.course.ui;

import android.view.View;
import android.widget.AdapterView;


final class CourseScoreItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityCourseScore activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 is ignored and other rows map to courseList index i - 1; tapping position 3
        // opens course 2, with a fixed source label.
        if (i == 0) {
            return;
        }
        this.activity.selectedIndex = i - 1;
        ActivityCourseScore activityCourseScore = this.activity;
        ActivityCourseDetail.start(activityCourseScore, activityCourseScore.courseList.get(i - 1), "课堂积分界面");
    }

    CourseScoreItemClickListener(ActivityCourseScore activityCourseScore) {
        this.activity = activityCourseScore;
    }
}
