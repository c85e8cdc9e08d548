/*
 * Ends a successful store deletion: it posts StoreChangedEvent for any subscribers, then closes
 * StoreDetailActivity unless it is already finishing. Failures are ignored here.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import events.StoreChangedEvent;

final class StoreDeleteCallback implements OblatixCallBack.IRequestResponse {

    final StoreDetailActivity activity;

    StoreDeleteCallback(StoreDetailActivity storeDetailActivity) {
        activity = storeDetailActivity;
    }

    @Override
    public final void onSuccess(Object str) {
        JSONObject jSONObject = (JSONObject)str;
        // The event is posted before the finishing check, so subscribers learn of the deletion
        // even if the screen is already closing.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StoreChangedEvent());
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }

    @Override
    public final void onFail(String str, String str2, Object str3) {
        JSONObject jSONObject = (JSONObject)str3;
    }
}
