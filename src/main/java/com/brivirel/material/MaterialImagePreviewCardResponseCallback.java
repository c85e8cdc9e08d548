/*
 * Loads the owner's card for the image preview screen: a successful reply becomes a CardBean kept
 * in the activity's cardData unless the activity is finishing; failures are ignored.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.CardBean;

final class MaterialImagePreviewCardResponseCallback implements OblatixCallBack.IRequestResponse {
    final MaterialImagePreviewActivity activity;

    MaterialImagePreviewCardResponseCallback(MaterialImagePreviewActivity materialImagePreviewActivity) {
        this.activity = materialImagePreviewActivity;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!this.activity.isFinishing()) {
            // The preview QR task reads company name, contact way and QR code from cardData, so it
            // depends on this having stored a card first.
            this.activity.cardData = JSON.toJavaObject(jSONObject, CardBean.class);
        }
    }
}
