/*
 * Handles the course list reply for a single course type: a failure still refreshes the list,
 * while a non-null success goes to handleCourseResponse unless the activity is finishing.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class OneTypeCourseCallback implements OblatixCallBack.IRequestResponse {
    final ActivityOneTypeCourse activity;

    OneTypeCourseCallback(ActivityOneTypeCourse activityOneTypeCourse) {
        this.activity = activityOneTypeCourse;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject response = (JSONObject) obj;
        this.activity.refreshList();
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        // A null body is dropped without refreshing the list.
        if (this.activity.isFinishing() || response == null) {
            return;
        }
        ActivityOneTypeCourse.handleCourseResponse(this.activity, response);
    }
}
