/*
 * Result handler for a notification-switch change. On success the new value is written into the
 * cached switch info and the manager saves. On failure the switch is set back to its previous
 * state unless the screen is closing.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.messaging.MsgSwitchManager;

final class NotifySwitchCallBack implements OblatixCallBack.IRequestResponse {
    /**
     * 1 for on and 0 for off, matching the value sent to the server.
     */
    final int switchValue;
    final MsgSwitchSetAct activity;
    final boolean enabled;

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject)response;
        if (activity.switchInfo != null) {
            activity.switchInfo.notifySwitch = switchValue;
        }
        MsgSwitchManager.getInstance().save();
    }

    @Override
    public void onFail(String errorCode, String msg, Object response) {
        JSONObject jsonObject = (JSONObject)response;
        if (!activity.isFinishing()) {
            activity.notifySwitch.setCheck(!enabled);
        }
    }

    NotifySwitchCallBack(MsgSwitchSetAct activityParam, int intParam, boolean boolParam) {
        activity = activityParam;
        switchValue = intParam;
        enabled = boolParam;
    }
}
