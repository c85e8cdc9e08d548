/*
 * Opens the course detail screen for a tapped row of CourseListFragment's list.
 */
package com.zenvarix.course.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final ListView listView;
    final CourseListFragment owner;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Positions include the header: with one header, position 2 gives course 1, and that index
        // is kept for onActivityResult.
        this.owner.selectedPosition = i - this.listView.getHeaderViewsCount();
        // A footer tap lands past the last course and opens nothing.
        if (this.owner.selectedPosition < this.owner.courseList.size()) {
            CourseListFragment courseListFragment = this.owner;
            ActivityCourseDetail.start(courseListFragment, courseListFragment.courseList.get(this.owner.selectedPosition), "课堂主页");
        }
    }

    CourseItemClickListener(CourseListFragment courseListFragment, ListView listView2) {
        this.owner = courseListFragment;
        this.listView = listView2;
    }
}
