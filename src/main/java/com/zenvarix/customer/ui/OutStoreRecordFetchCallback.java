/*
 * Parses a fetched StoreRecord and passes it with activity.serialCode to addScannedSerial. It then
 * schedules resumeDecoding: 800 ms later when that reports a match, and 3000 ms later when it does
 * not or the request fails.
 */
package com.zenvarix.customer.ui;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.StoreRecord;
import app.res9.StringResources;

final class OutStoreRecordFetchCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    /**
     * Package-visible so the delayed runnables can reach the activity and check that it is still
     * alive.
     */
    final OutStoreRecordAct activity;

    OutStoreRecordFetchCallback(OutStoreRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (activity.isFinishing() || result == null) {
            activity.showToastResource(StringResources.str_net_unknown, true);
            return;
        }
        activity.storeRecord = JSON.toJavaObject(result, StoreRecord.class);
        boolean isFind = OutStoreRecordAct.addScannedSerial(activity, activity.storeRecord, activity.serialCode);
        if (isFind) {
            // Each runnable checks isFinishing again, since the activity may close during the
            // delay.
            new Handler().postDelayed(new ResultReadyRunnable(this), 800);
        } else {
            new Handler().postDelayed(new ResultRetryRunnable(this), 3000);
        }
    }

    @Override
    public void onFail(String code, String desc, JSONObject result) {
        if (activity.isFinishing()) {
            return;
        }
        new Handler().postDelayed(new RequestRetryRunnable(this), 3000);
    }
}
