/*
 * Handles the template request from the visit detail screen. A failure shows the server's error
 * message as a toast. A successful response is parsed into TemplateData, cached through AppUtils
 * with its version, and used to open ActivityFormSubmit for a result under request code 308.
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
import app.util.ToastUtils;

final class VisitDetailTemplateCallback implements OblatixCallBack.IRequestResponse {
    final VisitDetailActivity this$0;

    VisitDetailTemplateCallback(VisitDetailActivity visitDetailActivity) {
        this.this$0 = visitDetailActivity;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String errorCode, String errorMessage, Object data) {
        JSONObject json = (JSONObject) data;
        ToastUtils.showToast(this.this$0, errorMessage, false);
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        // Nothing happens for a closing activity or a null body, and a null TemplateData also ends
        // silently without a toast.
        if (this.this$0.isFinishing() || json == null) {
            return;
        }
        TemplateData templateData = JSON.toJavaObject(json, TemplateData.class);
        if (templateData != null) {
            AppUtils.saveTemplate(templateData.temp_type, templateData.temp_name, json.toString());
            AppUtils.saveTemplateVersion(templateData.temp_type, templateData.temp_name, templateData.temp_version);
            Intent intent = new Intent(this.this$0, ActivityFormSubmit.class);
            intent.putExtra("intent_template_type", templateData.temp_type);
            // Unlike the training flow, the activity's meetingNo is added as EXTRA_MEETING_NO. The
            // form is started for a result rather than with startActivity.
            intent.putExtra("EXTRA_MEETING_NO", this.this$0.meetingNo);
            intent.putExtra("extra_temp_name", templateData.temp_name);
            intent.putExtra("extra_toptitle", this.this$0.getResources().getString(StringIds.notice_send) + templateData.temp_name);
            this.this$0.startActivityForResult(intent, 308);
        }
    }
}
