/*
 * Receives the settle-in application details, converts the JSON to AbroadApplySettleInDetailBean
 * and opens ApplyCompanySettleInActivity with it.
 */
package com.brarofen.abroad.ui.settled;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.AbroadApplySettleInDetailBean;
import com.zenvarix.dorlerex.ui.ApplyCompanySettleInActivity;

/**
 * 【入驻】申请信息回调
 */
final class SettleInDetailCallback implements OblatixCallBack.IRequestResponse<JSONObject> {

    final AbroadApplySettleInActivity activity;

    SettleInDetailCallback(AbroadApplySettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // A finishing activity must not launch another screen, so the response is dropped. A null
        // body is dropped too, and failures are ignored.
        if(activity.isFinishing()){
            return;
        }
        if(data != null){
            AbroadApplySettleInDetailBean settleInDetail = JSON.toJavaObject(data, AbroadApplySettleInDetailBean.class);
            ApplyCompanySettleInActivity.start(activity, settleInDetail);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
    }
}
