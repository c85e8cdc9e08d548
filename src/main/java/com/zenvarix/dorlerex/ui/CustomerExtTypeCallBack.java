/*
 * Receives the extension type definitions for CustomerExpandInfoAct and stores them as
 * extTypeBean. Only after that does it request the customer's extension detail, so the detail
 * request made here follows the loaded types.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexExtTypeBean;

final class CustomerExtTypeCallBack implements OblatixCallBack.IRequestResponse {
    final CustomerExpandInfoAct activity;
    CustomerExtTypeCallBack(CustomerExpandInfoAct act) {
        this.activity = act;
    }
    @Override
    final public void onSuccess(Object data) {
        JSONObject json = (JSONObject)data;
        // A null body or a finishing activity ends the chain here, and no detail request is sent.
        if (!this.activity.isFinishing() && json != null) {
            this.activity.extTypeBean = JSON.toJavaObject(json, DorleRexExtTypeBean.class);
            CustomerExpandInfoAct.requestCustomerExtDetail(this.activity);
        }

    }

    @Override
    public void onFail(String code, String msg, Object data) {
        JSONObject json = (JSONObject)data;
    }
}
