/*
 * Closes ActivityFormSubmit once the server accepts the form, passing the reply's "time" and "day"
 * strings to saveVisitDraftAndClear first. A failure keeps the form open.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class FormSubmitCallback implements OblatixCallBack.IRequestResponse {

    final ActivityFormSubmit activity;

    FormSubmitCallback(ActivityFormSubmit activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        // A null reply or a screen that is already finishing skips both the save and the finish.
        if (resultJson != null && !this.activity.isFinishing()) {
            this.activity.saveVisitDraftAndClear(resultJson.getString("time"),  resultJson.getString("day"));
            this.activity.finish();
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
    }
}
