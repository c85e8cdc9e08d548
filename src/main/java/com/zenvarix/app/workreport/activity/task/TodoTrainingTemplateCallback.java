/*
 * Handles the template request from the training detail screen. A successful response is parsed
 * into TemplateData, and its raw JSON and version are stored through AppUtils under the template
 * type and name. ActivityFormSubmit is then opened with that template. A failure, a null body, a
 * finishing activity or an unparseable template ends without opening anything.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.model.TemplateData;

import app.res5.StringIds;
import app.util3.AppUtils;

final class TodoTrainingTemplateCallback implements OblatixCallBack.IRequestResponse {
    final TodoTrainingDetailActivity val$this0;

    TodoTrainingTemplateCallback(TodoTrainingDetailActivity todoTrainingDetailActivity) {
        this.val$this0 = todoTrainingDetailActivity;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String errorCode, String errorMessage, Object data) {
        JSONObject json = (JSONObject) data;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // Both checks come first, so nothing is cached or launched for a closed screen or an empty
        // body.
        if (this.val$this0.isFinishing() || json == null) {
            return;
        }
        TemplateData templateData = JSON.toJavaObject(json, TemplateData.class);
        if (templateData == null) {
            com.twitter.sdk.android.core.models.AppHelper.logD("TodoTrainingDetailActivity", "itemTempData is NULL!!!");
            return;
        }
        // The full JSON string is stored rather than the parsed object, and it is saved before the
        // form starts.
        AppUtils.saveTemplate(templateData.temp_type, templateData.temp_name, json.toString());
        AppUtils.saveTemplateVersion(templateData.temp_type, templateData.temp_name, templateData.temp_version);
        Intent intent = new Intent(this.val$this0, ActivityFormSubmit.class);
        intent.putExtra("intent_template_type", templateData.temp_type);
        intent.putExtra("extra_temp_name", templateData.temp_name);
        // The title is the notice_send string followed directly by the template name, with no
        // separator added here.
        intent.putExtra("extra_toptitle", this.val$this0.getResources().getString(StringIds.notice_send) + templateData.temp_name);
        this.val$this0.startActivity(intent);
    }
}
