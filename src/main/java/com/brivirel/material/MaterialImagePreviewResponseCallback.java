/*
 * Passes a successful reply's JSON to the image preview activity's share info handler unless the
 * activity is finishing, and ignores failures; the body matches the refresh callback, so both
 * replies update the screen the same way.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class MaterialImagePreviewResponseCallback implements OblatixCallBack.IRequestResponse {
    final MaterialImagePreviewActivity activity;

    MaterialImagePreviewResponseCallback(MaterialImagePreviewActivity materialImagePreviewActivity) {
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
