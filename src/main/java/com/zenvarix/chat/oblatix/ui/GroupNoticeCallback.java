/*
 * Passes the group notice request result to GroupNoticeAct: the response JSON to onNoticesLoaded
 * on success, a call to onRequestFailed on failure, without the error code or message.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class GroupNoticeCallback implements OblatixCallBack.IRequestResponse {
    final GroupNoticeAct activity;

    GroupNoticeCallback(GroupNoticeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorCode, String errorMessage, Object object) {
        JSONObject result = (JSONObject) object;
        GroupNoticeAct.onRequestFailed(this.activity);
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject result = (JSONObject) object;
        GroupNoticeAct.onNoticesLoaded(this.activity, result);
    }
}
