/*
 * Reacts to a successful request from SmsCheckFragment by starting its resend countdown and
 * restyling the resend view; failures are not acted on.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import res.ColorRes;

final class GroupInfoCallback implements OblatixCallBack.IRequestResponse {
    final SmsCheckFragment host;

    GroupInfoCallback(SmsCheckFragment fregment) {
        this.host = fregment;
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject result = (JSONObject)object;
        // A new countdown starts only when none is running.
        if (host.countDownTimer.isFinished()) {
            host.countDownTimer.start();
        }

        // The resend view is guarded against null; setFlags(0) clears every Paint flag on its
        // text, alongside the color reset to C4.
        if (host.resendSmsView != null) {
            host.resendSmsView.setTextColor(host.getResources().getColor(ColorRes.C4));
            host.resendSmsView.getPaint().setFlags(0);
        }

    }

    @Override
    public void onFail(String errorCode, String errorMessage, Object object) {
        JSONObject result = (JSONObject)object;
    }

}
