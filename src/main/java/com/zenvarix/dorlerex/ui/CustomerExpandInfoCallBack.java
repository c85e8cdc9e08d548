/*
 * Receives a customer's expanded info for CustomerExpandInfoAct. A body that arrives while the
 * activity is still live is converted to DorleRexExpandInfoBean, and fillExpandInfo then shows it.
 * Otherwise every field view is reset to an empty default, and onFail takes that same path.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexExpandInfoBean;

import java.util.ArrayList;

final class CustomerExpandInfoCallBack implements OblatixCallBack.IRequestResponse {
    final CustomerExpandInfoAct activity;
    CustomerExpandInfoCallBack(CustomerExpandInfoAct act) {
        this.activity = act;
    }

    @Override
    final public void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing() && json != null) {
            this.activity.expandInfoBean = JSON.toJavaObject(json, DorleRexExpandInfoBean.class);
            CustomerExpandInfoAct.fillExpandInfo(this.activity);
        } else {
            // Single-choice fields get an empty string as their tag. The image upload and
            // downstreamResourceType, which hold several values, get empty lists instead.
            this.activity.companyImageUpload.setDefaultData(new ArrayList());
            this.activity.customerType.setTag("");
            this.activity.cooperationLevel.setTag("");
            this.activity.cooperationStatus.setTag("");
            this.activity.mainBusiness.setTag("");
            this.activity.mainChannel.setTag("");
            this.activity.importCapacityFromChina.setTag("");
            this.activity.importCertification.setTag("");
            this.activity.downstreamResourceType.setTag(new ArrayList());
        }

    }

    @Override
    final public void onFail(String code, String msg, Object data) {
        JSONObject json = (JSONObject) data;
        // A failure fills the same defaults as a null body.
        onSuccess(null);
    }
}
