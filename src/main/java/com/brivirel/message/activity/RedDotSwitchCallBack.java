/*
 * Result handler for a red-dot switch change made through MsgSwitchSetAct.changeRedDotSwitch. On
 * success it stores switchValue in the cached switch info, when there is one, then saves through
 * MsgSwitchManager. On failure it undoes the user's toggle.
 */
package com.brivirel.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.messaging.MsgSwitchManager;

final class RedDotSwitchCallBack implements OblatixCallBack.IRequestResponse {
    final MsgSwitchSetAct activity;
    final boolean enabled;
    final int switchValue;

    @Override
    public void onSuccess(Object response) {
        JSONObject jsonObject = (JSONObject)response;
        if (activity.switchInfo != null) {
            activity.switchInfo.redDotSwitch = switchValue;
        }
        MsgSwitchManager.getInstance().save();
    }

    @Override
    public void onFail(String errorCode, String msg, Object response) {
        JSONObject jsonObject = (JSONObject)response;
        if (!activity.isFinishing()) {
            // enabled is the state the user chose, so its negation restores the earlier one.
            activity.redDotSwitch.setCheck(!enabled);
        }
    }

    RedDotSwitchCallBack(MsgSwitchSetAct activityParam, int intParam, boolean boolParam) {
        activity = activityParam;
        switchValue = intParam;
        enabled = boolParam;
    }
}
