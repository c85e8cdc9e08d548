/*
 * Turns the SKU detail JSON into SkuDetailData, keeps it in the activity's skuDetail field and
 * passes it to the static bindData. Responses with a null body, or that arrive while the activity
 * is finishing, are ignored.
 */
package com.zenvarix.customer.ui.selrevel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.SkuDetailData;

/**
 * Parses the SKU detail response for SelvoliaMaterialDetailAct and binds it to the screen.
 */
final class SelvoliaDetailCallback implements OblatixCallBack.IRequestResponse {

    final SelvoliaMaterialDetailAct activity;

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject)result;
        if(null != json && !this.activity.isFinishing()) {
            this.activity.skuDetail = JSON.toJavaObject(json, SkuDetailData.class);
            SelvoliaMaterialDetailAct.bindData(this.activity, this.activity.skuDetail);
        }

    }

    /**
     * A failure changes nothing on screen, so whatever was bound earlier stays visible.
     */
    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject)data;
    }

    SelvoliaDetailCallback(SelvoliaMaterialDetailAct activity) {
        this.activity = activity;
    }
}
