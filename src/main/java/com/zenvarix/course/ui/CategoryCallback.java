/*
 * Handles the reply to a category request for ActivityCategory. On success it parses the "list"
 * JSON string into the activity's category list and saves the raw string through
 * AppUtils.saveAllCourse with an empty key. On failure it installs an empty list instead. In both
 * cases it builds the category popup unless AppConfigUtils.isAbroad() is true.
 */
package com.zenvarix.course.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.course.model.FirstCourseCategory;

import java.util.ArrayList;

import app.util3.AppUtils;
import app.config.AppConfigUtils;

final class CategoryCallback implements OblatixCallBack.IRequestResponse {
    final ActivityCategory activity;

    CategoryCallback(ActivityCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String code, String info, Object obj) {
        com.alibaba.fastjson.JSONObject response = (com.alibaba.fastjson.JSONObject) obj;
        activity.categories = new ArrayList<FirstCourseCategory>();
        if (!AppConfigUtils.isAbroad()) {
            activity.initCategoryPopup();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        com.alibaba.fastjson.JSONObject response = (com.alibaba.fastjson.JSONObject) obj;
        String courses = response.getString("list");
        // An empty "list" string, or an activity that is already finishing, leaves categories
        // unchanged and skips both the cache write and the popup.
        if (TextUtils.isEmpty(courses) || activity.isFinishing()) {
            return;
        }
        activity.categories = (ArrayList<FirstCourseCategory>) JSON.parseArray(courses, FirstCourseCategory.class);
        AppUtils.saveAllCourse(courses,"");
        if (!AppConfigUtils.isAbroad()) {
            activity.initCategoryPopup();
        }
    }
}
