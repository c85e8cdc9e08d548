/*
 * Shows a success toast when a reply is submitted, unless the activity is finishing; a failure
 * shows nothing.
 */
package com.zenvarix.course.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res8.StringResources;

final class ReplySubmitCallback implements OblatixCallBack.IRequestResponse {
    final MyAppraiseReplyAct activity;

    ReplySubmitCallback(MyAppraiseReplyAct myAppraiseReplyAct) {
        this.activity = myAppraiseReplyAct;
    }

    @Override
    public final void onSuccess(Object obj) {
        if (this.activity.isFinishing()) {
            return;
        }
        androidx.camera.core.impl.utils.a_2.showSuccessToast(this.activity, this.activity.getString(StringResources.reply_success), 0);
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject response = (JSONObject) obj;
    }
}
