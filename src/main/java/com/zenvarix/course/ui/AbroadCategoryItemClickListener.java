/*
 * Opens the course detail screen for the tapped row, using the course_id of the entry at that
 * position in the category activity's courseInfos list, along with a fixed source label.
 */
package com.zenvarix.course.ui;

import android.view.View;
import android.widget.AdapterView;

public final class AbroadCategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AbroadActivityCategory activity;

    public AbroadCategoryItemClickListener(AbroadActivityCategory activityCategory) {
        this.activity = activityCategory;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        AbroadActivityCategory category = this.activity;
        ActivityCourseDetail.start(category, category.courseInfos.get(position).course_id, "课堂分类页面");
    }
}
