/*
 * Ends or continues ScanPurchaseAct depending on the outcome of the submit request; neither path
 * reads the response body.
 */
package com.zenvarix.customer.ui.selrevel;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ScanPurchaseSubmitCallback implements OblatixCallBack.IRequestResponse {

    final ScanPurchaseAct activity;

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject)result;
        // Records are cleared before finishing, and RESULT_OK tells the caller the submission
        // went through.
        this.activity.records.clear();
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject)data;
        this.activity.resumeDecoding();
    }

    ScanPurchaseSubmitCallback(ScanPurchaseAct activity) {
        this.activity = activity;
    }

}
