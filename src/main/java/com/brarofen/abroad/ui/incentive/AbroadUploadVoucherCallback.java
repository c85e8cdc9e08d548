/*
 * Handles the voucher-upload response. A success first posts SaleRecordRefreshEvent so that
 * subscribed record and statistics fragments reload. Then, if the activity is still alive and a
 * body came back, it opens the new record's detail with the activity's activityUuid and closes the
 * upload screen.
 */
package com.brarofen.abroad.ui.incentive;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import event.SaleRecordRefreshEvent;

import org.greenrobot.eventbus.EventBus;

final class AbroadUploadVoucherCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final AbroadUploadVoucherAct activity;

    AbroadUploadVoucherCallback(AbroadUploadVoucherAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        EventBus.getDefault().post(new SaleRecordRefreshEvent());
        if (!activity.isFinishing() && response != null) {
            String id = response.getString("recordId");
            SaleRecordDetailAct.launch(activity, activity.activityUuid, id);
            activity.finish();
        }
    }

    @Override
    public void onFail(String code, String msg, JSONObject errorT) {

    }
}
