/*
 * Handles the reply to the verification-code request on the registration screen. On success, if
 * the screen is still open, it calls releaseTimer on the phone verify view and shows a toast;
 * onFail takes no action.
 */
package com.zenvarix.app.workreport.activity.member;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SendCodeCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final RegisterMemberAct activity;

    @Override
    public final void onSuccess(JSONObject result) {
        if (!activity.isFinishing()) {
            // The isFinishing guard keeps a late reply from touching a closing screen's views.
            activity.telVerifyView.releaseTimer();
            activity.showToastMessage("验证码已发送", false);
        }
    }

    @Override
    public final void onFail(String errorCode, String msg, JSONObject response) {

    }

    SendCodeCallback(RegisterMemberAct registeract) {
        activity = registeract;
    }
}
