/*
 * Handles the reply to an add-member request made from SearchedMemberInfoActivity and passes a
 * non-null JSON body to the activity's static onAddMemberSuccess.
 */
package com.zenvarix.chat.oblatix.ui;

import app.res3.StringIds;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class AddOneMemberCallback implements OblatixCallBack.IRequestResponse {
    final SearchedMemberInfoActivity activity;

    AddOneMemberCallback(SearchedMemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String code, String msg, Object args) {
        JSONObject jsonObject = (JSONObject) args;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;

        // An empty success body is treated as an unknown network error and shown as a toast
        // instead of being forwarded.
        if (jsonObject == null) {
            activity.showToastResId(StringIds.str_net_unknown, true);
            return;
        }

        SearchedMemberInfoActivity.onAddMemberSuccess(activity, jsonObject);
    }
}
