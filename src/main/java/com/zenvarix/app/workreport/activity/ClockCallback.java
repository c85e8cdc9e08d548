/*
 * Handles the server reply to a clock action on ClockDetailActivity. The reply's time decides
 * whether the action counts. If it counts, a one-button dialog reports it, and a new record
 * becomes the activity's clock-in or clock-out bean and is posted on EventBus. The first accepted
 * reply fills clockInBean and the next accepted one fills clockOutBean. Failures change nothing.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.ClockBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import app.res5.StringIds;
import app.util.ToastUtils;

final class ClockCallback implements OblatixCallBack.IRequestResponse {
    final ClockDetailActivity activity;

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (json != null && !this.activity.isFinishing()) {
            // The server time arrives as a string, so a missing or non-numeric value makes
            // Long.parseLong throw NumberFormatException here.
            long parseLong = Long.parseLong(json.getString("time"));
            ClockBean clockBean = this.activity.clockInBean;
            // A first clock always passes. Later ones need the server time to be at least 60 above
            // the stored clock-in time: clock-in 1000 and time 1059 give 59, so the toast shows
            // instead of the dialog.
            if (clockBean == null || parseLong - Long.parseLong(clockBean.clockTime) >= 60L) {
                CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(this.activity);
                commonTwoButtonDialog.setBodyText(this.activity.clockInBean == null ? "签到成功" : "签退成功");
                commonTwoButtonDialog.setOkOnly(true);
                commonTwoButtonDialog.setListener(new ClockConfirmListener(this, commonTwoButtonDialog));
                commonTwoButtonDialog.setOkText(StringIds.common_dialog_know);
                commonTwoButtonDialog.show();
                // The record starts with status 1 and gets status 2 only when it is stored as the
                // clock-out.
                ClockBean newClockBean = new ClockBean(1, this.activity.latitude, this.activity.longitude, parseLong + "", this.activity.address);
                // When both beans are already set, the dialog is still shown, but nothing is
                // stored or posted.
                if (this.activity.clockInBean == null) {
                    this.activity.clockInBean = newClockBean;
                    EventBus.getDefault().post(this.activity.clockInBean);
                } else if (this.activity.clockOutBean == null) {
                    newClockBean.clockStatus = 2;
                    this.activity.clockOutBean = newClockBean;
                    EventBus.getDefault().post(this.activity.clockOutBean);
                }
            } else {
                ToastUtils.showToast(this.activity, "至少在签到1分钟后操作", false);
            }
        }
    }

    ClockCallback(ClockDetailActivity clockDetailActivity) {
        this.activity = clockDetailActivity;
    }
}
