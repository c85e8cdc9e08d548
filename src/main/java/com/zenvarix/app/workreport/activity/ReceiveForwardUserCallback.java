/*
 * Applies the forward-user reply for ActivityFormSubmit. The JSON is converted to a
 * ReceiveForwardUser held on the activity, passed to formView when that view exists, and cached in
 * preferences for the current user. Failures, and replies that arrive after the activity starts
 * finishing, are dropped.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.ReceiveForwardUser;
import com.zenvarix.basic.SessionManager;

import app.common.StringUtils;

final class ReceiveForwardUserCallback implements OblatixCallBack.IRequestResponse {
    final ActivityFormSubmit activity;

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing() && json != null) {
            this.activity.forwardUser = JSON.toJavaObject(json, ReceiveForwardUser.class);
            // If formView is not built yet, the value still stays on the activity's forwardUser
            // field.
            if (this.activity.formView != null) {
                this.activity.formView.setReceiveForwardUser(this.activity.forwardUser);
            }
            // The key is sp_receive_forward_user followed by the session user id, so each
            // signed-in user has a separate cached copy.
            SpUtil.putParcelable(StringUtils.newBuilder("sp_receive_forward_user").append(SessionManager.getInstance().getUserId()).toString(), this.activity.forwardUser);
        }
    }

    ReceiveForwardUserCallback(ActivityFormSubmit activityFormSubmit) {
        this.activity = activityFormSubmit;
    }
}
