/*
 * Receives the brand list response for AddOrEditCooperativeBrandAct and converts the JSON body
 * into a DorleRexBrandListBean held in the activity's brandList field.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexBrandListBean;

final class CooperativeBrandCallBack implements OblatixCallBack.IRequestResponse {
    final AddOrEditCooperativeBrandAct activity;
    CooperativeBrandCallBack(AddOrEditCooperativeBrandAct act) {
        this.activity = act;
    }
    @Override
    public void onSuccess(Object data) {
        JSONObject json = (JSONObject)data;
        // The result is dropped when the activity is finishing or the body is null, and brandList
        // keeps its previous value.
        if (!this.activity.isFinishing() && json != null) {
            this.activity.brandList = JSON.toJavaObject(json, DorleRexBrandListBean.class);
        }

    }

    @Override
    public void onFail(String code, String msg, Object data) {
        JSONObject json = (JSONObject)data;
    }
}
