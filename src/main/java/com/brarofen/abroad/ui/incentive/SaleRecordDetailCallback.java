/*
 * Loads one sale record's detail: a non-null response for a live activity is converted to
 * SaleScanRecordDetailBean and bound through SaleRecordDetailAct.bindRecord.
 */
package com.brarofen.abroad.ui.incentive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.model.SaleScanRecordDetailBean;

final class SaleRecordDetailCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final SaleRecordDetailAct activity;

    SaleRecordDetailCallback(SaleRecordDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Binding is skipped once the activity is finishing or destroyed, since its views may be
        // gone, and also when the body is null.
        if (activity.isFinishing() || activity.isDestroyed() || response == null)
            return;
        SaleScanRecordDetailBean bean = JSON.toJavaObject(response, SaleScanRecordDetailBean.class);
        SaleRecordDetailAct.bindRecord(activity, bean);
    }

    @Override
    public void onFail(String code, String msg, JSONObject errorT) {

    }
}
