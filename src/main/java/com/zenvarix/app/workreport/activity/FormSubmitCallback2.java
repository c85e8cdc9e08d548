/*
 * Receives the reply to a form submit from ActivityFormSubmit. Both outcomes first close
 * loadingDialog4 if it is showing and the activity is not finishing. Success then passes the JSON
 * to the static onSubmitSuccess, while failure branches on the error code.
 */
package com.zenvarix.app.workreport.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class FormSubmitCallback2 extends OblatixCallBack<JSONObject> {
    final ActivityFormSubmit activity;

    FormSubmitCallback2(ActivityFormSubmit activityFormSubmit) {
        this.activity = activityFormSubmit;
    }

    @Override
    public final void onFail(String code, String message, JSONObject data) {
        JSONObject json = data;
        // The null check covers a submit that never created the dialog, and the isFinishing check
        // skips the dismiss while the screen is closing.
        if (this.activity.loadingDialog4 != null && this.activity.loadingDialog4.isShowing() && !this.activity.isFinishing()) {
            this.activity.loadingDialog4.dismiss();
        }
        // Code -30 shows the failure message and, when the server sent data, hands that data back
        // as a JSON string to onTemplateLoaded.
        if (!TextUtils.isEmpty(code) && code.equals("-30")) {
            ActivityFormSubmit.showSubmitFailure(this.activity, message);
            if (json != null) {
                ActivityFormSubmit.onTemplateLoaded(this.activity, JSON.toJSONString(json));
            }
        }
        // Code 90300 opens the exit dialog with the server message. Any other code, including null
        // or empty, only closes the loading dialog.
        if (!TextUtils.isEmpty(code) && code.equals("90300")) {
            this.activity.showExitDialog(message);
        }
    }

    @Override
    public final void onSuccess(JSONObject data) {
        JSONObject json = data;
        if (this.activity.loadingDialog4 != null && this.activity.loadingDialog4.isShowing() && !this.activity.isFinishing()) {
            this.activity.loadingDialog4.dismiss();
        }
        ActivityFormSubmit.onSubmitSuccess(this.activity, json);
    }
}
