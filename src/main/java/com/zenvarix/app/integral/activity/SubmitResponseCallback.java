/*
 * Handles the reply to the photo submission from IntegralScanDetailActivity. On success it posts
 * RefreshEvent and ScanFinishEvent, which NewIntegralScanActivity finishes on, and then finishes
 * the detail screen. On failure the screen stays as it is.
 */
package com.zenvarix.app.integral.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import com.zenvarix.event.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import event.ScanFinishEvent;

final class SubmitResponseCallback implements OblatixCallBack.IRequestResponse {

    final IntegralScanDetailActivity activity;

    @Override
    public final void onSuccess(Object t) {
        JSONObject obj = (JSONObject)t;
        // Ignored if the screen is already closing.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            EventBus.getDefault().post(new RefreshEvent());
            EventBus.getDefault().post(new ScanFinishEvent());
            activity.finish();
        }
    }

    @Override
    public final void onFail(String errCode, String errMsg, Object t) {
        JSONObject obj = (JSONObject)t;
    }

    SubmitResponseCallback(IntegralScanDetailActivity activity) {
        this.activity = activity;
    }
}
