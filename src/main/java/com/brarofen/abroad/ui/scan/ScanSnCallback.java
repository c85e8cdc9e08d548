/*
 * Handles the serial-number lookup started from the scan screen. A success records the serial in
 * the query history, opens the device info page with the parsed result and finishes the scanner. A
 * failure restarts scanning 2.5 seconds later through ScanRetryTask.
 */
package com.brarofen.abroad.ui.scan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.adapter.AbroadDeviceQueryAdapter;
import com.brarofen.abroad.model.AbroadSnSearchBean;

final class ScanSnCallback implements OblatixCallBack.IRequestResponse {
    final AbroadScanActivity activity;

    @Override
    public final void onFail(String code, String msg, Object obj) {
        JSONObject response = (JSONObject) obj;
        // Posting through a view of the activity runs the retry on the main thread after 2500 ms.
        activity.selectPhotoView.postDelayed(new ScanRetryTask(this), 2500);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        if (!activity.isFinishing() && response != null) {
            AbroadSnSearchBean abroadSnSearchBean = JSON.toJavaObject(response, AbroadSnSearchBean.class);
            // A body that does not convert to a bean leaves the screen as it is, and no retry is
            // scheduled.
            if (abroadSnSearchBean != null) {
                AbroadDeviceQueryAdapter.addQueryHistory(abroadSnSearchBean.serialNumber);
                Intent intent = new Intent(activity, AbroadDeviceInfoActivity.class);
                intent.putExtra("extra_sn_search", abroadSnSearchBean);
                activity.startActivity(intent);
                // The scanner is finished right after the info page starts, so pressing back from
                // that page skips it.
                activity.finish();
            }
        }
    }

    ScanSnCallback(AbroadScanActivity abroadScanActivity) {
        activity = abroadScanActivity;
    }
}
