/*
 * Response handler for a scan detail request: on either outcome it calls restart on the activity
 * if the activity is still alive. On success with a non-null JSON body it also opens either a
 * routed detail page or IntegralScanDetailActivity. The isDestroyed and isFinishing checks come
 * first so nothing is started on a closing screen.
 */
package com.zenvarix.app.integral.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.integral.model.IntegralDeviceCrudeInfoModel;
import app.router.RouterManager;

final class ScanDetailCallback implements OblatixCallBack.IRequestResponse {
    final NewIntegralScanActivity activity;

    ScanDetailCallback(NewIntegralScanActivity newIntegralScanActivity) {
        this.activity = newIntegralScanActivity;
    }

    @Override
    public final void onSuccess(Object data) {
        IntegralDeviceCrudeInfoModel integralDeviceCrudeInfoModel;
        JSONObject result = (JSONObject) data;
        if (!this.activity.isDestroyed() && !this.activity.isFinishing() && result != null) {
            // restart runs before the body is parsed, so it also runs when the body maps to a null
            // model.
            this.activity.restart();
            integralDeviceCrudeInfoModel = result.toJavaObject(IntegralDeviceCrudeInfoModel.class);
            if (integralDeviceCrudeInfoModel != null) {
                // an existing history record opens the Flutter detail page instead of the scan detail
                if (integralDeviceCrudeInfoModel.historyId > 0) {
                    JSONObject route = new JSONObject();
                    // For historyId 42 the route text is
                    // {"path":"pointsInstallActivityDetail","id":"42"}, passed as the "route"
                    // string.
                    route.put("path", (Object) "pointsInstallActivityDetail");
                    route.put("id", (Object) String.valueOf(integralDeviceCrudeInfoModel.historyId));
                    RouterManager.getInstance().build("/flutter/enter").withString("route", route.toJSONString()).navigation();
                    // Returning here keeps IntegralScanDetailActivity from also being launched.
                    return;
                }
                Intent intent = new Intent(this.activity, IntegralScanDetailActivity.class);
                // The raw JSON text, not the parsed model, is passed on together with the
                // activity's uuid.
                intent.putExtra("key_integral_scan_data", result.toJSONString());
                intent.putExtra("key_integral_scan_uuid", this.activity.uuid);
                this.activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void onFail(String code, String message, Object data) {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.restart();
        }
    }
}
