package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ShareResultCallback implements OblatixCallBack.IRequestResponse {
    final ActivityCourseDetail activity;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Nothing happens once the activity is finishing. Otherwise sharing_state is set to 1
        // before the title refresh, so the title shows the plain share icon.
        if (!this.activity.isFinishing()) {
            this.activity.courseDetail.sharing_state = 1;
            this.activity.titleView.resetShareIcon();
            this.activity.showScoreHint();
        }
    }

    ShareResultCallback(ActivityCourseDetail activityCourseDetail) {
        this.activity = activityCourseDetail;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
