/*
 * Converts a successful material detail reply into a MaterialBean and hands it to the detail
 * activity's bind step; failures are ignored.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.MaterialBean;

final class MaterialDetailResponseCallback implements OblatixCallBack.IRequestResponse {
    final MaterialDetailActivity activity;

    MaterialDetailResponseCallback(MaterialDetailActivity materialDetailActivity) {
        this.activity = materialDetailActivity;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        MaterialBean materialBean = JSON.toJavaObject((JSONObject) obj, MaterialBean.class);
        // Unlike the newer detail callback there is no finishing check; only a null conversion
        // result is skipped, leaving the activity unchanged.
        if (materialBean != null) {
            MaterialDetailActivity.bindMaterial(this.activity, materialBean);
        }
    }
}
