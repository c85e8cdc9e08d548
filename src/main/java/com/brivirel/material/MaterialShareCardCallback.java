/*
 * Stores the business card returned by the server on the share activity, converting the JSON with
 * fastjson. The result is dropped when the activity is finishing, and a failure leaves the
 * previous card in place.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.CardBean;

final class MaterialShareCardCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final MaterialShareActivity shareActivity;

    MaterialShareCardCallback(MaterialShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (!shareActivity.isFinishing()) {
            shareActivity.card = JSON.toJavaObject(response, CardBean.class);
        }
    }

    @Override
    public final void onFail(String tag, String errMsg, JSONObject data) {
    }
}
