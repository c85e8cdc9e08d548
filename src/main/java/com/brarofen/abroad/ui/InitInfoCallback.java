/*
 * Handles the init info reply for the profile screen. The raw JSON is saved to preferences, parsed
 * into InitInfo, pushed into the session singleton, and then given to the fragment's update check.
 * Failures are ignored, so any earlier cached copy and session data stay as they were.
 */
package com.brarofen.abroad.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.InitInfo;

import app.common.StringUtils;

final class InitInfoCallback implements OblatixCallBack.IRequestResponse {
    final MineFragment fragment;

    InitInfoCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // The raw JSON is cached in SpUtil under "pref_version_data_v2" followed by AppHelper.getVersionDataKeySuffix(). This
        // happens before parsing.
        SpUtil.putString(StringUtils.newBuilder("pref_version_data_v2").append(com.twitter.sdk.android.core.models.AppHelper.getVersionDataKeySuffix()).toString(), jSONObject.toString());
        InitInfo initInfo = JSON.toJavaObject(jSONObject, InitInfo.class);
        // The session is updated before checkAppUpdate runs, so the update check works on the same
        // InitInfo the session now holds.
        SessionManager.getInstance().updateInitInfo(initInfo);
        this.fragment.checkAppUpdate(initInfo);
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
