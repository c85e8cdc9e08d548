/*
 * After a successful settle-in application request, posts AccountRefreshEvent over EventBus so
 * that account-refresh subscribers run. Nothing is posted if the activity is finishing, and
 * failures are ignored.
 */
package com.brarofen.abroad.ui.settled;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.AccountRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 【入驻】申请信息回调，申请成功
 */
final class SettleInSuccessCallback implements OblatixCallBack.IRequestResponse<JSONObject> {

    final AbroadApplySettleInActivity activity;

    SettleInSuccessCallback(AbroadApplySettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // The activity is only read for this check; the event itself goes to every EventBus
        // subscriber.
        if(activity.isFinishing()){
            return;
        }
        EventBus.getDefault().post(new AccountRefreshEvent());
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
    }
}
