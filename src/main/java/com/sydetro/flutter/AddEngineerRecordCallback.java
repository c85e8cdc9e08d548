/*
 * Network callback for the request that creates an engineering call record. On success it stores
 * the returned record_id on the activity, and queryCallLog later uses it to edit that record; a
 * failure changes nothing.
 */
package com.sydetro.flutter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class AddEngineerRecordCallback extends OblatixCallBack<JSONObject> {
    final BriviRelFlutterAct activity;

    public void onSuccess(JSONObject obj) {
        JSONObject jSONObject = obj;
        // The id is dropped if the activity is already finishing or the body is null, so
        // engineerRecordId keeps its earlier value.
        if (!this.activity.isFinishing() && jSONObject != null) {
            BriviRelFlutterAct briviRelFlutterAct = this.activity;
            briviRelFlutterAct.engineerRecordId = jSONObject.getString("record_id");
        }
    }

    AddEngineerRecordCallback(com.sydetro.flutter.BriviRelFlutterAct briviRelFlutterAct) {
        super();
        this.activity = briviRelFlutterAct;
    }

    public void onFail(String str, String str2, JSONObject obj) {
        JSONObject jSONObject = obj;
    }
}
