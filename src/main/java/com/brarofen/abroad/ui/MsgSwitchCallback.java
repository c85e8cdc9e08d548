/*
 * Stores the message-switch settings returned by the server in the MsgSwitchManager singleton. If
 * the main activity is still alive, it then asks that activity to refresh its unread badge.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.model.MsgSwitchInfos;

import app.messaging.MsgSwitchManager;

final class MsgSwitchCallback extends OblatixCallBack<JSONObject> {
    final AbroadMainAct activity;

    public final void onSuccess(JSONObject objData) {
        JSONObject object = objData;
        if (object != null) {
            MsgSwitchInfos switchInfos = JSON.toJavaObject((JSON)object, MsgSwitchInfos.class);
            MsgSwitchManager.getInstance().setSwitchInfos(switchInfos);
            // The settings are saved even when the activity is finishing, since they go to the
            // singleton rather than the activity; only the UI refresh is skipped.
            if (!this.activity.isFinishing()) {
                this.activity.refreshUnreadBadge();
            }

        }
    }

    public final void onFail(String errorCode, String errorMsg, JSONObject objData) {
        JSONObject object = objData;
    }

    MsgSwitchCallback(AbroadMainAct ctx) {
        super();
        this.activity = ctx;
    }
}
