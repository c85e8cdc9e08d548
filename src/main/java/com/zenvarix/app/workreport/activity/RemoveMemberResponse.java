package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res5.StringIds;
import app.util.ToastUtils;

/**
 * A removed member closes its detail screen; the customer list reloads when it shows again.
 */
final class RemoveMemberResponse implements OblatixCallBack.IRequestResponse<JSONObject> {
    final EnterpriseVipDetailActivity activity;

    RemoveMemberResponse(EnterpriseVipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public final void onFail(String errorCode, String msg, JSONObject response) {
        ToastUtils.showToastResId(activity, StringIds.errormsg_server, false);
    }
}
