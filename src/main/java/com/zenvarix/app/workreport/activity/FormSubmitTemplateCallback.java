/*
 * Loads the form template for ActivityFormSubmit. A success reply with a "temp" JSON string is
 * cached as default template 8 along with its version, parsed into the activity's template, and
 * used to build the form; an empty temp closes the screen. A failure with code -30 shows the error
 * and, if the reply has a body, loads that body as the template.
 */
package com.zenvarix.app.workreport.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.TemplateData;

import app.util3.AppUtils;

final class FormSubmitTemplateCallback implements OblatixCallBack.IRequestResponse {

    final ActivityFormSubmit activity;

    FormSubmitTemplateCallback(ActivityFormSubmit activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject jsonObj = (JSONObject) object;
        if (!this.activity.isFinishing()) {
            String temp = jsonObj.getString("temp");
            if (!TextUtils.isEmpty(temp)) {
                // The raw string is cached under key 8, and after parsing its temp_version is
                // stored under the same key.
                AppUtils.saveTemplateDefault(8, temp);
                this.activity.template = JSON.parseObject(temp, TemplateData.class);
                AppUtils.saveTemplateVersionDefault(8, this.activity.template.temp_version);
                this.activity.initData();
            } else {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object content) {
        JSONObject jsonObj = (JSONObject) content;
        // Only code -30 is handled; any other failure code leaves the screen unchanged.
        if (!this.activity.isFinishing() && !TextUtils.isEmpty(errorCode) && errorCode.equals("-30")) {
            ActivityFormSubmit.showSubmitFailure(this.activity, errorMsg);
            if (jsonObj != null) {
                ActivityFormSubmit.onTemplateLoaded(this.activity, jsonObj.toJSONString());
            }
        }
    }
}
