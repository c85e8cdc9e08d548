/*
 * Handles the reply to the registration send-SMS request. On success it releases the verification
 * view's timer and shows the reply's description as a toast when the JSON carries a non-empty one;
 * failures are ignored here.
 */
package com.zenvarix.login.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class RegisterSmsCallback implements OblatixCallBack.IRequestResponse {
    final RegisterAccountAct registerActivity;

    RegisterSmsCallback(RegisterAccountAct registerAccountAct) {
        this.registerActivity = registerAccountAct;
    }

    @Override
    public final void onFail(String errorCode, String errorMessage, Object response) {
        JSONObject jsonObject = (JSONObject) response;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Skips the timer release and toast once the activity is finishing, since the reply may
        // arrive after the user left.
        if (!this.registerActivity.isFinishing()) {
            this.registerActivity.telVerifyView.releaseTimer();
            if (jsonObject != null) {
                String description = jsonObject.getString("description");
                if (!TextUtils.isEmpty(description)) {
                    this.registerActivity.showToastMessage(description, false);
                }
            }
        }
    }
}
