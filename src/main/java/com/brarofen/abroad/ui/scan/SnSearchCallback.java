/*
 * Handles a manual serial-number search from the device query screen. A success records the
 * serial, reloads the history list and opens the device info page, while the query screen stays
 * open underneath. A failure is ignored.
 */
package com.brarofen.abroad.ui.scan;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.adapter.AbroadDeviceQueryAdapter;
import com.brarofen.abroad.model.AbroadSnSearchBean;

final class SnSearchCallback implements OblatixCallBack.IRequestResponse {
    final AbroadDeviceQueryActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        if (!activity.isFinishing() && response != null) {
            AbroadSnSearchBean abroadSnSearchBean = JSON.toJavaObject(response, AbroadSnSearchBean.class);
            if (abroadSnSearchBean != null) {
                AbroadDeviceQueryAdapter.addQueryHistory(abroadSnSearchBean.serialNumber);
                // The list is cleared and refilled from the stored history rather than appended
                // to, so the adapter mirrors storage, including the serial just added.
                activity.historyAdapter.getData().clear();
                // Null history skips the refill, which leaves the list empty.
                if (AbroadDeviceQueryAdapter.getQueryHistory() != null) {
                    activity.historyAdapter.getData().addAll(AbroadDeviceQueryAdapter.getQueryHistory());
                }
                activity.historyAdapter.notifyDataSetChanged();
                Intent intent = new Intent(activity, AbroadDeviceInfoActivity.class);
                intent.putExtra("extra_sn_search", abroadSnSearchBean);
                activity.startActivity(intent);
            }
        }
    }

    SnSearchCallback(AbroadDeviceQueryActivity abroadDeviceQueryActivity) {
        activity = abroadDeviceQueryActivity;
    }

    @Override
    public final void onFail(String code, String msg, Object obj) {
        // A failure leaves the input field and the history list as they were.
        JSONObject response = (JSONObject) obj;
    }
}
