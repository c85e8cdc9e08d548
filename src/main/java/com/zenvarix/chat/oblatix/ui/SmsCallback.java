/*
 * Handles the server's answer to the SMS code check that SmsCheckFragment.fillDigits sends. Both
 * outcomes act only while the fragment is visible.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SmsCallback implements OblatixCallBack.IRequestResponse {

    @Override
    public final void onSuccess(Object object) {
        JSONObject result = (JSONObject)object;

        if(fragment.isVisible()) {
            // Passes the trimmed code to the listener set through setListener, so that listener
            // has to be set before a check succeeds.
            fragment.listener.onInput(fragment.smsEdit.getText().toString().trim());
        }
    }

    @Override
    public final void onFail(String errcode, String errMsg, Object object) {
        JSONObject result = (JSONObject)object;
        if(fragment.isVisible()) {
            // Only error code "90101" opens the error dialog with the server's message; other
            // errors show nothing here.
            if("90101".equals(errcode)) {
                SmsCheckFragment.showErrorDialog(fragment, errMsg);
            }
        }
    }

    SmsCallback(final SmsCheckFragment fragment) {
        this.fragment = fragment;
    }

    final SmsCheckFragment fragment;

}
