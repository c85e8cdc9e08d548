/*
 * Stores the activity detail returned for IntegralScanActivity and asks that activity to redraw
 * from it. A reply is ignored when it has a null body or arrives after the activity is finishing
 * or destroyed.
 */
package com.zenvarix.app.integral.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.integral.model.IntegralActivityDetailModel;

final class DetailResponseCallback implements OblatixCallBack.IRequestResponse {

    final IntegralScanActivity activity;

    @Override
    public final void onSuccess(Object t) {
        JSONObject obj = (JSONObject)t;
        if (!activity.isDestroyed() && !activity.isFinishing() && obj != null) {
            activity.detailModel = obj.toJavaObject(IntegralActivityDetailModel.class);
            // refreshView is static and reads the activity's fields, so detailModel has to be
            // assigned before this call.
            IntegralScanActivity.refreshView(activity);
        }
    }

    @Override
    public final void onFail(String errCode, String errMsg, Object t) {
        JSONObject obj = (JSONObject)t;
    }

    DetailResponseCallback(IntegralScanActivity activity) {
        this.activity = activity;
    }
}
