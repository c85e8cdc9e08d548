/*
 * Reply handler for the SMS code request of AddCustomerSMSAct. On success it starts smsTimer and
 * raises the keyboard on smsEdit, unless the screen is finishing. Failures do nothing.
 */
package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SmsSendCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final AddCustomerSMSAct activity;

    @Override
    public void onSuccess(JSONObject data) {
        if (activity.isFinishing()) return;
        activity.smsTimer.start();
        activity.showKeyboardDelayed(activity.smsEdit);
    }

    @Override
    public void onFail(String errCode, String errMsg, JSONObject data) {
    }

    SmsSendCallback(AddCustomerSMSAct activity) {
        this.activity = activity;
    }
}
