/*
 * Callback for the save request of StoreRecordAct. On failure it hides the loading dialog and
 * resumes decoding so scanning can go on.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SaveResultCallback extends OblatixCallBack<JSONObject> {
    final StoreRecordAct activity;

    @Override
    public void onSuccess(JSONObject data) {
        activity.dismissLoadingDialog();
        activity.records.clear();
        // A null reply still finishes the activity, returning an empty string as the id.
        String resultId = data != null ? data.getString("id") : "";
        Intent intent = new Intent();
        intent.putExtra("extra_otheract_value", resultId);
        intent.putExtra("extra_otheract_code", "100004");
        // StoreRecordListAct starts this screen with request code 1 and reloads its first page
        // when it gets RESULT_OK back.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFail(String errCode, String errMsg, JSONObject data) {
        activity.dismissLoadingDialog();
        activity.resumeDecoding();
    }

    SaveResultCallback(StoreRecordAct activity) {
        this.activity = activity;
    }
}
