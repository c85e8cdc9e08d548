/*
 * After the forgot-password SMS code has been checked, parses the reply into a CheckSMSResult and
 * opens the set-password screen with the typed mobile, the returned mobile hash and the typed SMS
 * code. It then finishes the forgot-password screen so back does not return to it.
 */
package com.zenvarix.login.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.login.model.CheckSMSResult;

final class ForgotPasswdCheckCallback implements OblatixCallBack.IRequestResponse {
    final ForgotPasswdAct forgotPasswdActivity;

    ForgotPasswdCheckCallback(ForgotPasswdAct forgotPasswdAct) {
        this.forgotPasswdActivity = forgotPasswdAct;
    }

    @Override
    public final void onFail(String errorCode, String errorMessage, Object response) {
        JSONObject jsonObject = (JSONObject) response;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (!this.forgotPasswdActivity.isFinishing()) {
            CheckSMSResult checkSMSResult = JSON.toJavaObject(jsonObject, CheckSMSResult.class);
            // Mode 2 is not 1, so SetAccPasswdAct treats this as a password reset: new-password
            // titles and type "2" in its request.
            SetAccPasswdAct.start(this.forgotPasswdActivity, this.forgotPasswdActivity.telVerifyView.getInputMobile(),
                    checkSMSResult.mobile_hash, this.forgotPasswdActivity.telVerifyView.getInputSMSCode(), 2);
            this.forgotPasswdActivity.finish();
        }
    }
}
