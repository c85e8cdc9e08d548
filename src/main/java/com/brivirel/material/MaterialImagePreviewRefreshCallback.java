/*
 * Handles the reply to the share count update sent after a successful preview share: unless the
 * activity is finishing, the JSON goes to the activity's share info handler; failures are ignored.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class MaterialImagePreviewRefreshCallback implements OblatixCallBack.IRequestResponse {
    final MaterialImagePreviewActivity activity;

    MaterialImagePreviewRefreshCallback(MaterialImagePreviewActivity materialImagePreviewActivity) {
        this.activity = materialImagePreviewActivity;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (!this.activity.isFinishing()) {
            MaterialImagePreviewActivity.handleShareInfo(this.activity, jSONObject);
        }
    }
}
