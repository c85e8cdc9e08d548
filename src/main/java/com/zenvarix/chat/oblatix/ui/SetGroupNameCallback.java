package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SetGroupNameCallback implements OblatixCallBack.IRequestResponse {
    final SetGroupNameAct activity;
    SetGroupNameCallback(SetGroupNameAct SetGroupNameAct) {
        activity = SetGroupNameAct;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Does nothing if the activity is already finishing, so no result is set on a closing
        // screen.
        if (!activity.isFinishing()) {
            Intent intent = new Intent();
            // Returns the trimmed name as "groupName" with RESULT_OK. The name is read from
            // the input when the reply arrives.
            intent.putExtra("groupName", activity.nameInput.getText().toString().trim());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
