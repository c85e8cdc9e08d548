/*
 * Completes a notice update: on success it returns RESULT_OK to whatever started
 * NoticeEditActivity, finishes it and hides the keyboard. If the activity is already finishing, it
 * shows an unknown-network toast instead.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res3.StringIds;
import app.core.ImageUtils;

final class NoticeSendCallback implements OblatixCallBack.IRequestResponse {
    final NoticeEditActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;

        if (activity.isFinishing()) {
            activity.showToastResource(StringIds.str_net_unknown, true);
            return;
        }

        String desc = jsonObject == null ? null : jsonObject.getString("group_desc");

        if (desc == null) {
            desc = activity.contentEdit.getText().toString().trim();
        }

        // The result carries only RESULT_OK and no data, so the caller learns that the notice was
        // sent but not its text.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        ImageUtils.hideSoftInput(activity);
    }

    NoticeSendCallback(NoticeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String code, String msg, Object args) {
        JSONObject jsonObject = (JSONObject) args;
    }
}
