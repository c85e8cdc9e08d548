/*
 * Receives the capture query response for SaleIncentiveCaptureAct, converts the body to
 * SaleIncentiveCaptureBean and hands it to mergeCaptureBean.
 */
package com.brarofen.abroad.ui.incentive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

final class SaleIncentiveCaptureCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final SaleIncentiveCaptureAct activity;

    SaleIncentiveCaptureCallback(SaleIncentiveCaptureAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A finishing activity and a missing body are treated alike: both show the unknown-network
        // toast and skip the merge.
        if (activity.isFinishing() || response == null) {
            activity.showToastResource(R.string.str_net_unknown, true);
            return;
        }
        SaleIncentiveCaptureBean bean = JSON.toJavaObject(response, SaleIncentiveCaptureBean.class);
        activity.mergeCaptureBean(bean);
    }

    @Override
    public void onFail(String code, String msg, JSONObject errorT) {
        if (activity.isFinishing()) {
            return;
        }
    }
}
