/*
 * Handles the reply to a request from SearchedMemberInfoActivity: a non-null JSON body goes to the
 * activity's static onCreateGroupSuccess, and a null one shows an unknown-network toast.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.twitter.sdk.android.core.models.AppHelper;

import app.res3.StringIds;

final class MemberInfoCallback implements OblatixCallBack.IRequestResponse {
    final SearchedMemberInfoActivity activity;

    MemberInfoCallback(SearchedMemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String code, String msg, Object args) {
        JSONObject jsonObject = (JSONObject) args;

        // Failures only log the server message under a fixed tag; the user sees nothing.
        AppHelper.logV("ScanedMembeInfoAct", "error:" + msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;

        if (jsonObject == null) {
            activity.showToastResId(StringIds.str_net_unknown, true);
            return;
        }

        SearchedMemberInfoActivity.onCreateGroupSuccess(activity, jsonObject);
    }
}
