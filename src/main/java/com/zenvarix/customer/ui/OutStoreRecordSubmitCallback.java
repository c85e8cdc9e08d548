/*
 * Completes an outbound submission. On success it clears the records and returns the new id, with
 * a fixed code, to the caller with RESULT_OK; on failure it resumes scanning.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class OutStoreRecordSubmitCallback extends OblatixCallBack<JSONObject> {
    private final OutStoreRecordAct activity;

    OutStoreRecordSubmitCallback(OutStoreRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.dismissLoadingDialog();
        activity.records.clear();
        // A null body yields an empty id; otherwise fastjson's getString gives null when the id
        // key is absent.
        String outId = result != null ? result.getString("id") : "";
        Intent data = new Intent();
        data.putExtra("extra_otheract_value", outId);
        data.putExtra("extra_otheract_code", "100005");
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onFail(String code, String desc, JSONObject result) {
        activity.dismissLoadingDialog();
        activity.resumeDecoding();
    }
}
