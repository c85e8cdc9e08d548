/*
 * Loads the owner's card: a successful reply becomes the activity's CardBean and is then bound to
 * the views; failures are ignored.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.CardBean;

final class OwnerCardResponseCallback implements OblatixCallBack.IRequestResponse {
    final OwnerCardActivity activity;

    OwnerCardResponseCallback(OwnerCardActivity ownerCardActivity) {
        this.activity = ownerCardActivity;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // With no finishing or null check, the activity's card is overwritten with whatever the
        // conversion returns before binding.
        this.activity.card = JSON.toJavaObject((JSONObject) obj, CardBean.class);
        OwnerCardActivity.bindCardToViews(this.activity);
    }
}
