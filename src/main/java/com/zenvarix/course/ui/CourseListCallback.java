/*
 * Handles a course-list reply for ActivityAllCourse, and both outcomes stop the popup's loading
 * state. On success it records the refresh time under cacheKey. It then saves the reply's JSON
 * text and passes the reply and tab index to cacheCategory, but only when that text differs from
 * what AppUtils holds for the key.
 */
package com.zenvarix.course.ui;

import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.util.DateFormats;
import app.util3.AppUtils;

final class CourseListCallback implements OblatixCallBack.IRequestResponse {
    final ActivityAllCourse activity;
    final String cacheKey;
    final int tabIndex;

    CourseListCallback(ActivityAllCourse activity, String cacheKey, int tabIndex) {
        this.activity = activity;
        this.cacheKey = cacheKey;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onSuccess(Object obj) {
        com.alibaba.fastjson.JSONObject response = (com.alibaba.fastjson.JSONObject) obj;
        activity.popupHelper.stopLoading();
        if (response == null || activity.isFinishing()) {
            return;
        }
        // record the time of the last refresh
        activity.requestTimes.put(cacheKey, DateFormats.currentTimestamp());
        // An unchanged reply skips both the save and cacheCategory, so an identical refresh does
        // not rebuild the tab.
        if (AppUtils.getAllCourse(cacheKey) == null ||
                !AppUtils.getAllCourse(cacheKey).equals(response.toJSONString())) {
            AppUtils.saveAllCourse(response.toJSONString(), cacheKey);
            activity.cacheCategory(response, cacheKey, tabIndex);
        }
    }

    @Override
    public void onFail(String code, String info, Object obj) {
        com.alibaba.fastjson.JSONObject response = (com.alibaba.fastjson.JSONObject) obj;
        activity.popupHelper.stopLoading();
    }
}
