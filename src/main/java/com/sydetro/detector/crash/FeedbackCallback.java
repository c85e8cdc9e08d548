/*
 * Receives the result of the feedback mail request for CrashFeedBackAct. A failure closes the
 * dialog only if the screen is still live, leaving the user on the form. Success closes it, shows
 * a toast and schedules CrashFinishRunnable 600 ms later on the calling thread's looper.
 */
package com.sydetro.detector.crash;

import app.util.ToastUtils;

import android.app.ProgressDialog;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class FeedbackCallback extends OblatixCallBack<JSONObject> {
    final CrashFeedBackAct activity;
    final ProgressDialog dialog;

    @Override
    public final void onFail(String code, String error, JSONObject resultData) {
        JSONObject json = resultData;
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }

    }

    @Override
    public final void onSuccess(JSONObject resultData) {
        JSONObject json = resultData;
        dialog.dismiss();
        ToastUtils.showToast(activity.getApplicationContext(), "反馈成功", false);
        new Handler().postDelayed(new CrashFinishRunnable(this), 600L);
    }

    FeedbackCallback(CrashFeedBackAct activity, ProgressDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
