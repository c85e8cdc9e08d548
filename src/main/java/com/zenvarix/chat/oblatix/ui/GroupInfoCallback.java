package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import res.ColorRes;

final class GroupInfoCallback implements OblatixCallBack.IRequestResponse {
    final ForgetPwdFragment host;

    GroupInfoCallback(ForgetPwdFragment fregment) {
        this.host = fregment;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject result = (JSONObject)object;
        // The countdown is started only when canStart() allows it.
        if (host.countDownTimer.canStart()) {
            host.countDownTimer.start();
        }

        if (host.resendSmsView != null) {
            host.resendSmsView.setTextColor(host.getResources().getColor(ColorRes.C4));
            // Clearing every paint flag also drops any underline on the resend text.
            host.resendSmsView.getPaint().setFlags(0);
        }

    }

    @Override
    public void onFail(String errorCode, String errorMessage, Object object) {
        JSONObject result = (JSONObject)object;
    }

}
