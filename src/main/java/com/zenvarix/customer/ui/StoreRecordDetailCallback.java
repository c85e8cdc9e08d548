/*
 * Handles the lookup of one store record for StoreRecordAct. A non-null reply becomes
 * currentRecord and is shown through showDetailDialog with false. A failed call schedules
 * RetryLoadRunnable.
 */
package com.zenvarix.customer.ui;

import android.os.Handler;

import app.res9.StringResources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.StoreRecord;

final class StoreRecordDetailCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final StoreRecordAct activity;

    @Override
    public void onSuccess(JSONObject data) {
        // The else branch covers both a null reply and a finishing activity, so both show the
        // str_net_unknown toast rather than the dialog.
        if (!activity.isFinishing() && data != null) {
            activity.currentRecord = JSON.toJavaObject(data, StoreRecord.class);
            StoreRecordAct.showDetailDialog(activity, false);
        } else {
            activity.showToastResource(StringResources.str_net_unknown, true);
        }
    }

    @Override
    public void onFail(String errCode, String errMsg, JSONObject data) {
        if (activity.isFinishing()) return;
        // On failure, resumeDecoding runs 3000 ms later through RetryLoadRunnable, which checks
        // isFinishing again.
        new Handler().postDelayed(new RetryLoadRunnable(this), 3000);
    }

    StoreRecordDetailCallback(StoreRecordAct activity) {
        this.activity = activity;
    }
}
