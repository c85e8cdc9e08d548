/*
 * Receives the outcome of an avatar upload for the crop screen it was built with. Either outcome
 * first closes that screen's loading dialog and then shows a short toast. Success also hands
 * RESULT_OK back to whoever started the screen.
 */
package com.zenvarix.common;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import org.greenrobot.eventbus.EventBus;

import com.zenvarix.event.AccountRefreshEvent;

final class AvatarUploadCallback extends OblatixCallBack<JSONObject> {
    final ActivityCutPictureAty activity;

    AvatarUploadCallback(ActivityCutPictureAty activityCutPictureAty) {
        activity = activityCutPictureAty;
    }

    @Override
    public final void onFail(String meta, String msg, JSONObject cookie) {
        JSONObject jsonObject = cookie;
        // The dialog is dismissed only while it is still showing and the screen is not finishing,
        // so a reply that arrives after the user has left does not touch a window that is going
        // away.
        if (activity.loadingDialog7 != null && activity.loadingDialog7.isShowing() && !activity.isFinishing()) {
            activity.loadingDialog7.dismiss();
        }
        activity.showToastMessage("头像上传失败，请重试...", false);
    }

    @Override
    public final void onSuccess(JSONObject cookie) {
        JSONObject jsonObject = cookie;
        if (activity.loadingDialog7 != null && activity.loadingDialog7.isShowing() && !activity.isFinishing()) {
            activity.loadingDialog7.dismiss();
        }
        activity.showToastMessage("头像上传成功...", false);
        // Only success sends the account refresh event and closes the screen. On failure the user stays and
        // can try again.
        EventBus.getDefault().post(new AccountRefreshEvent());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
