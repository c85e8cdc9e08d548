package com.brarofen.abroad.ui.me;

import app.common.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * Stores the returned init info and refreshes AbroadPersonalInfoAct. A failure changes nothing.
 */
final class PersonalInfoCallback implements OblatixCallBack.IRequestResponse {
    final AbroadPersonalInfoAct val$target;

    PersonalInfoCallback(AbroadPersonalInfoAct activity) {
        val$target = activity;
    }

    @Override
    public final void onFail(String code, String message, Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSON json = (JSONObject) obj;
        // Later resumes refresh without the loading dialog.
        val$target.showLoading = false;
        // The raw JSON is cached under "pref_version_data_v2" followed by AppHelper.getVersionDataKeySuffix(). The same object
        // is then parsed into InitInfo for the session before the screen refresh.
        SpUtil.putString(StringUtils.newBuilder("pref_version_data_v2").append(AppHelper.getVersionDataKeySuffix()).toString(), json.toString());
        InitInfo initInfo = JSON.toJavaObject(json, InitInfo.class);
        SessionManager.getInstance().updateInitInfo(initInfo);
        val$target.updateUserInfo();
    }
}
