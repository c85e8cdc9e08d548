/*
 * Network response handler that closes its AgreementSigningAct on success unless it is already
 * finishing. The response body is never read, and a failed response leaves the screen open.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class AgreementSignCallback implements OblatixCallBack.IRequestResponse {
    final AgreementSigningAct activity;

    public final void onSuccess(Object objData) {
        JSONObject object = (JSONObject)objData;
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }

    public final void onFail(String errorCode, String errorMsg, Object objData) {
        JSONObject object = (JSONObject)objData;
    }

    AgreementSignCallback(AgreementSigningAct ctx) {
        this.activity = ctx;
    }
}
