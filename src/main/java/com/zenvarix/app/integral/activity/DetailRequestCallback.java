/*
 * Handles the reply to the activity-detail request that NewIntegralScanActivity sends in onCreate.
 * It turns the returned JSON into an IntegralActivityDetailModel, stores the model and its uuid on
 * the activity, and passes the model to the scan view if that view exists.
 */
package com.zenvarix.app.integral.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.integral.model.IntegralActivityDetailModel;

final class DetailRequestCallback implements OblatixCallBack.IRequestResponse {

    final NewIntegralScanActivity activity;

    @Override
    public final void onSuccess(Object t) {
        JSONObject obj = (JSONObject)t;
        // A reply that arrives after the screen has started closing, or that has a null body, is
        // dropped, so nothing is written to a dead activity.
        if (!activity.isDestroyed() && !activity.isFinishing() && obj != null) {
            activity.activityDetail = obj.toJavaObject(IntegralActivityDetailModel.class);
            if (activity.activityDetail != null) {
                // uploadScanCodes sends nothing while uuid is empty, so uploading codes only works
                // once this assignment has run.
                activity.uuid = activity.activityDetail.uuid;
                if (activity.scanView != null) {
                    activity.scanView.bindDetail(activity.activityDetail);
                }
            }
        }
    }

    @Override
    public final void onFail(String errCode, String errMsg, Object t) {
        JSONObject obj = (JSONObject)t;
    }

    DetailRequestCallback(NewIntegralScanActivity activity) {
        this.activity = activity;
    }
}
