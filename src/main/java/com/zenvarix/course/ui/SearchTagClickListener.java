/*
 * Handles taps in the search screen's tag cloud by resetting the activity's search state to the
 * tapped tag and requesting the first page of matching courses.
 */
package com.zenvarix.course.ui;

import app.res8.StringResources;
import com.umeng.analytics.MobclickAgent;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A tag click starts again from the first page, clears the keyword and searches by that tag's id
 * instead.
 */
final class SearchTagClickListener implements TagFlowLayout.OnTagClickListener {
    final ActivitySearchCourse activity;

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        this.activity.page = 1;
        this.activity.keyword = "";
        // The tag's id string is parsed into tagId, and a non-numeric id throws
        // NumberFormatException. The raw string is what gets passed to requestCourses, together
        // with the now-empty keyword.
        this.activity.tagId = Integer.parseInt(this.activity.courseTags.get(position).id);
        ActivitySearchCourse activity2 = this.activity;
        activity2.requestCourses(activity2.keyword, this.activity.courseTags.get(position).id, StringResources.loading);
        MobclickAgent.onEvent(this.activity, "searchCourse");
        return true;
    }

    SearchTagClickListener(ActivitySearchCourse activitysearchcourse) {
        activity = activitysearchcourse;
    }
}
