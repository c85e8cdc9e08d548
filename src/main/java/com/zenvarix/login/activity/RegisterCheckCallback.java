/*
 * Handles the reply to the registration SMS-code check. On success it parses the JSON into a
 * CheckSMSResult, opens SetAccPasswdAct in register mode with the typed mobile, the returned
 * mobile hash and the typed SMS code, and finishes the registration screen; failures get no
 * handling here.
 */
package com.zenvarix.login.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.login.model.CheckSMSResult;

final class RegisterCheckCallback implements OblatixCallBack.IRequestResponse {
    final RegisterAccountAct registerActivity;

    RegisterCheckCallback(RegisterAccountAct registerAccountAct) {
        this.registerActivity = registerAccountAct;
    }

    @Override
    public final void onFail(String errorCode, String errorMessage, Object response) {
        JSONObject jsonObject = (JSONObject) response;
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Nothing is parsed or started once the activity is finishing, since the reply can outlive
        // the screen.
        if (!this.registerActivity.isFinishing()) {
            // The parsed mobile_hash is passed on and later sent back by the setPassword request.
            CheckSMSResult checkSMSResult = JSON.toJavaObject(jsonObject, CheckSMSResult.class);
            SetAccPasswdAct.start(this.registerActivity, this.registerActivity.telVerifyView.getInputMobile(),
                    checkSMSResult.mobile_hash, this.registerActivity.telVerifyView.getInputSMSCode(), SetAccPasswdAct.REGISTER_MODE);
            this.registerActivity.finish();
        }
    }
}
