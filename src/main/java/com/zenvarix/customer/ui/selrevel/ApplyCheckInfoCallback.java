/*
 * Receives the second-shop application response, converts the JSON body into SecondShopApplyInfo,
 * stores it on the activity's applyInfo field and hands it to the static bindApplyInfo. Responses
 * that arrive while the activity is finishing, or that have a null body, are dropped, and a
 * failure changes nothing.
 */
package com.zenvarix.customer.ui.selrevel;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.SecondShopApplyInfo;

/**
 * Loads the second-shop application shown by SelreVelApplyCheckAct.
 */
final class ApplyCheckInfoCallback implements OblatixCallBack.IRequestResponse {

    final SelreVelApplyCheckAct activity;

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject)result;
        // Both cases return before any view is touched, so the content layout's visibility and
        // applyInfo keep their previous values.
        if(this.activity.isFinishing() || json == null) {
            return;
        }

        // The content layout becomes visible only once a non-empty response
        // arrives, just before binding.
        this.activity.allContentLayout.setVisibility(View.VISIBLE);
        // The parsed object stays on the activity, so the activity keeps the same instance it
        // binds.
        this.activity.applyInfo = JSON.toJavaObject(json, SecondShopApplyInfo.class);
        SelreVelApplyCheckAct.bindApplyInfo(this.activity, this.activity.applyInfo);
    }

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject)data;
    }

    ApplyCheckInfoCallback(SelreVelApplyCheckAct activity) {
        this.activity = activity;
    }

}
