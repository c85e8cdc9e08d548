/*
 * Handles the server reply to a request about one course in the My Course list. On success it
 * drops that course, refreshes the adapter and caches at most the first ten courses under
 * id_my_course; a failure changes nothing.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AutoFetchCacheMan;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import java.util.ArrayList;

final class MyCourseFetchCallback implements OblatixCallBack.IRequestResponse {
    final ActivityMyCourse activity;
    final int position;
    private final Object course;

    MyCourseFetchCallback(ActivityMyCourse activityMyCourse, int i) {
        this.activity = activityMyCourse;
        this.position = i;
        // Captured at construction, so position must index courses when the callback is created.
        this.course = activityMyCourse.courses.get(i);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        if (this.activity.isFinishing()) {
            return;
        }
        // Removes the course captured when the request was sent, even if the list
        // changed in between.
        this.activity.courses.remove(this.course);
        this.activity.courseAdapter.notifyDataSetChanged();
        if (this.activity.courses == null) {
            return;
        }
        this.activity.myCourseCache.course_list = this.activity.courses;
        // With 14 courses the cache gets a new list of the first 10; with 10 or fewer it shares
        // the activity's own list.
        if (this.activity.courses.size() > 10) {
            this.activity.myCourseCache.course_list = new ArrayList(this.activity.courses.subList(0, 10));
        }
        AutoFetchCacheMan.put("id_my_course", this.activity.myCourseCache);
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject response = (JSONObject) obj;
    }
}
