/*
 * Response handler that takes no action on success or failure, so a request can be sent with its
 * reply discarded; it holds no activity reference.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class MaterialNoOpResponseCallback implements OblatixCallBack.IRequestResponse {
    MaterialNoOpResponseCallback() {
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
