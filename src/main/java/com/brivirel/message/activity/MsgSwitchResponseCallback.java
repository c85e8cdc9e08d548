/*
 * Applies a fetched switch-settings response. The JSON is parsed into MsgSwitchInfos and stored in
 * the shared MsgSwitchManager, and the entry for the activity's msgType then sets the red-dot and
 * notify switches.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.model.MsgSwitchInfos;

import app.messaging.MsgSwitchManager;

final class MsgSwitchResponseCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final MsgSwitchSetAct activity;

    MsgSwitchResponseCallback(MsgSwitchSetAct activity) {
        this.activity = activity;
    }

    /**
     * A failed request leaves both switches in whatever state they already had.
     */
    @Override
    public void onFail(String code, String message, JSONObject jSONObject) {
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        if (jSONObject != null) {
            MsgSwitchInfos msgSwitchInfos = JSON.toJavaObject(jSONObject, MsgSwitchInfos.class);
            MsgSwitchManager.getInstance().setSwitchInfos(msgSwitchInfos);
            this.activity.switchInfo = MsgSwitchManager.getInstance().findSwitchInfo(this.activity.msgType);
            // With no entry for msgType the switches stay unchanged, though switchInfo is still
            // overwritten with null.
            if (this.activity.switchInfo != null) {
                this.activity.redDotSwitch.setCheck(this.activity.switchInfo.isRedDotOpened());
                this.activity.notifySwitch.setCheck(this.activity.switchInfo.isNotifyOpened());
            }
        }
    }
}
