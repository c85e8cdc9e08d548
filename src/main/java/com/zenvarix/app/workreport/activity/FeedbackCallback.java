/*
 * Finishes ActivityFeedback after the server accepts the feedback, showing a short "committed"
 * toast first. A failure leaves the screen open.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res5.StringIds;

final class FeedbackCallback implements OblatixCallBack.IRequestResponse {

    final ActivityFeedback feedback;

    FeedbackCallback(ActivityFeedback feedback) {

        this.feedback = feedback;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject data = (JSONObject) object;
        // Skipped when the screen is already finishing.
        if (!this.feedback.isFinishing()) {
            this.feedback.showToastResource(StringIds.str_common_committed, false);
            this.feedback.finish();
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject data = (JSONObject) object;
    }
}
