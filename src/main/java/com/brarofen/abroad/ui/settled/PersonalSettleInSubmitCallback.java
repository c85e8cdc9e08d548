/*
 * Handles the personal settle-in submit response. The progress dialog closes on either outcome,
 * and only a success leads to anything more.
 */
package com.brarofen.abroad.ui.settled;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.event.LoginVisibleEvent;
import com.brarofen.abroad.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 【入驻】提交回调
 */
final class PersonalSettleInSubmitCallback extends OblatixCallBack<JSONObject> {

    final ApplyPersonalSettleInActivity activity;

    PersonalSettleInSubmitCallback(ApplyPersonalSettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        activity.dismissDialog();
        // If the response arrives after the activity began finishing, only the dialog is closed.
        // Otherwise LoginVisibleEvent(true) is broadcast over EventBus before the screen closes.
        if (!activity.isFinishing()) {
            androidx.camera.core.impl.utils.a_2.showSuccessToast(activity, activity.getResources().getString(R.string.str_common_committed), Toast.LENGTH_SHORT);
            EventBus.getDefault().post(new LoginVisibleEvent(true));
            activity.finish();
        }
    }

    @Override
    public void onFail(String errorCode, String errorMessage, JSONObject errorBean) {
        activity.dismissDialog();
    }
}
