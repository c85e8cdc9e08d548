/*
 * Opens ActivityCourseDetail for one course, with a fixed label string, when its row is clicked.
 * The adapter's context is cast to Activity, so the adapter must be built with an Activity context
 * or the click throws ClassCastException.
 */
package com.zenvarix.course.adapter;

import android.app.Activity;
import android.view.View;

import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.model.CourseInfo;

final class CourseClickListener implements View.OnClickListener {
    final CourseInfoAdapter adapter;
    final CourseInfo course;

    @Override
    public void onClick(View v) {
        ActivityCourseDetail.start((Activity) adapter.context, course, "全部课程");
    }

    CourseClickListener(CourseInfoAdapter adapter, CourseInfo course) {
        super();
        this.adapter = adapter;
        this.course = course;
    }

}
