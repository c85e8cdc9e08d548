/*
 * Receives the wallet balance reply, converts the JSON into a Balance stored on the red-packet
 * activity, and displays it.
 */
package com.zenvarix.chat.oblatix.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.chat.oblatix.model.Balance;

final class BalanceCallback implements OblatixCallBack.IRequestResponse {
    final RedPacketBaseActivity activity;

    BalanceCallback(RedPacketBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String code, String msg, Object args) {
        JSONObject jsonObject = (JSONObject) args;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // Returns early when the activity is closing, so no views of a finishing screen are
        // touched.
        if (activity.isFinishing()) return;

        if (jsonObject == null) {
            return;
        }
        // Stored on the activity because its money watcher and submit click later read
        // balance.amount and hasPwd.
        activity.balance = JSON.toJavaObject(jsonObject, Balance.class);
        activity.showBalance(activity.balance);
    }
}
