/*
 * On a successful response, asks AbroadApplySettleInActivity to fetch version info again, unless
 * the activity is already finishing. Failures change nothing.
 */
package com.brarofen.abroad.ui.settled;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SettleInRefreshCallback implements OblatixCallBack.IRequestResponse<JSONObject> {

    final AbroadApplySettleInActivity activity;

    SettleInRefreshCallback(AbroadApplySettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Skipping a finishing activity avoids starting a new request for a screen that is
        // closing.
        if(activity.isFinishing()){
            return;
        }
        activity.fetchVersionInfo();
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
    }
}
