/*
 * Handles the reply to the forgot-password send-SMS request. On success it releases the
 * verification view's timer and, when the JSON reply carries a non-empty description, shows that
 * text as a toast; failures get no handling here.
 */
package com.zenvarix.login.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ForgotPasswdCallback implements OblatixCallBack.IRequestResponse {
    final ForgotPasswdAct forgotPasswdActivity;

    ForgotPasswdCallback(ForgotPasswdAct forgotPasswdAct) {
        this.forgotPasswdActivity = forgotPasswdAct;
    }

    @Override
    public final void onFail(String errorCode, String errorMessage, Object response) {
        JSONObject jsonObject = (JSONObject) response;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // The reply can arrive after the user has left, so all UI work is skipped once the
        // activity is finishing.
        if (!this.forgotPasswdActivity.isFinishing()) {
            this.forgotPasswdActivity.telVerifyView.releaseTimer();
            if (jsonObject != null) {
                String description = jsonObject.getString("description");
                if (!TextUtils.isEmpty(description)) {
                    this.forgotPasswdActivity.showToastMessage(description, false);
                }
            }
        }
    }
}
