/*
 * Receives the server reply after a non-video material's share count is reported and passes it to
 * MaterialBaseActivity.handleShareStatResponse unless the activity is finishing. Failures are
 * silently ignored.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class ShareCountCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final MaterialBaseActivity baseActivity;

    ShareCountCallback(MaterialBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        if (!this.baseActivity.isFinishing()) {
            MaterialBaseActivity.handleShareStatResponse(this.baseActivity, data);
        }
    }

    @Override
    public final void onFail(String tag, String errMsg, JSONObject data) {
    }
}
