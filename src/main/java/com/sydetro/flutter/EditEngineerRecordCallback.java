/*
 * Network callback for the request that writes a call duration onto an engineering record. On
 * success, unless the activity is finishing, it asks the Flutter page to refresh over the
 * saasdetail channel; a failure does nothing, so no refresh is sent.
 */
package com.sydetro.flutter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.twitter.sdk.android.core.models.AppHelper;

final class EditEngineerRecordCallback extends OblatixCallBack<JSONObject> {
    final BriviRelFlutterAct activity;

    public void onSuccess(JSONObject obj) {
        JSONObject jSONObject = obj;
        if (!this.activity.isFinishing()) {
            AppHelper.logD("BriviRelFlutterAct", "editEngineerCalllogRemark success");
            this.activity.messageChannel.send("refresh");
        }
    }

    EditEngineerRecordCallback(com.sydetro.flutter.BriviRelFlutterAct briviRelFlutterAct) {
        super();
        this.activity = briviRelFlutterAct;
    }

    public void onFail(String str, String str2, JSONObject obj) {
        JSONObject jSONObject = obj;
    }
}
