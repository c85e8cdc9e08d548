/*
 * Handles the material detail reply for the newer detail activity: on success the JSON becomes a
 * MaterialBean, is stored as the activity's material and the views are refreshed; failures are
 * ignored.
 */
package com.brivirel.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.MaterialBean;

final class MaterialDetailNewResponseCallback implements OblatixCallBack.IRequestResponse {
    final MaterialDetailNewActivity activity;

    MaterialDetailNewResponseCallback(MaterialDetailNewActivity materialDetailNewActivity) {
        this.activity = materialDetailNewActivity;
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // The finishing check avoids rebinding a closing screen, and a null body leaves the
        // material already held in place.
        if (!this.activity.isFinishing() && jSONObject != null) {
            this.activity.material = JSON.toJavaObject(jSONObject, MaterialBean.class);
            this.activity.populateViews();
        }
    }
}
