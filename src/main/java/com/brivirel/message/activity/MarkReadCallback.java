/*
 * Completes a mark-read request by posting a data-free MarkReadEvent on the default EventBus when
 * it succeeds; failures are silently ignored.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import event.MarkReadEvent;

final class MarkReadCallback
extends OblatixCallBack<JSONObject> {

    @Override
    public void onFail(String code, String message, JSONObject jSONObject) {
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MarkReadEvent());
    }
}
