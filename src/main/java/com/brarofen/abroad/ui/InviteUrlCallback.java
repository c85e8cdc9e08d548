/*
 * Fills the invite activity's link text with the inviteUrl field of a successful reply. A null or
 * empty URL leaves the text already shown, and failures are ignored too.
 */
package com.brarofen.abroad.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class InviteUrlCallback implements OblatixCallBack.IRequestResponse {
    final InviteJoinCompanyActivity activity;

    InviteUrlCallback(InviteJoinCompanyActivity inviteJoinCompanyActivity) {
        this.activity = inviteJoinCompanyActivity;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        String string = ((JSONObject) obj).getString("inviteUrl");
        if (!TextUtils.isEmpty(string)) {
            this.activity.tvLink.setText(string);
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
