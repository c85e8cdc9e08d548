/*
 * On a successful tag request from the course home screen, caches the raw tag_list string and
 * opens the search screen with the parsed tags. A finishing activity or a null reply starts
 * nothing, and failures are ignored.
 */
package com.zenvarix.course.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.course.model.CourseTagInfo;

import java.util.ArrayList;

final class CourseTagCallback implements OblatixCallBack.IRequestResponse {
    final ActivityCourseHome activity;

    @Override
    public final void onSuccess(Object obj) {
        ArrayList arrayList;
        JSONObject jSONObject = (JSONObject) obj;
        if (!this.activity.isFinishing() && jSONObject != null) {
            // The cache holds the unparsed JSON text under course_tags, while the intent carries
            // the same text parsed into CourseTagInfo objects.
            SpUtil.putString("course_tags", jSONObject.getString("tag_list"));
            arrayList = (ArrayList) JSON.parseArray(jSONObject.getString("tag_list"), CourseTagInfo.class);
            Intent intent = new Intent(this.activity, ActivitySearchCourse.class);
            intent.putParcelableArrayListExtra("course_taglist", arrayList);
            this.activity.startActivity(intent);
        }
    }

    CourseTagCallback(ActivityCourseHome activityCourseHome) {
        this.activity = activityCourseHome;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
