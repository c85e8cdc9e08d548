/*
 * Broadcasts a DismissEvent over EventBus when the request succeeds and ignores failures. It holds
 * no activity, so no finishing check is needed.
 */
package com.brarofen.abroad.ui.settled;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.DismissEvent;

import org.greenrobot.eventbus.EventBus;

final class SettleInEventCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    @Override
    public void onSuccess(JSONObject data) {
        EventBus.getDefault().post(new DismissEvent());
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
    }
}
