/*
 * Stores a successful version or init response. The raw JSON is cached in shared preferences and
 * parsed into InitInfo for SessionManager, and only then is a LoginVisibleEvent posted, so
 * subscribers see the updated session info. Failures are ignored.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.model.InitInfo;

import app.common.StringUtils;

final class VersionInfoCallback implements OblatixCallBack.IRequestResponse {

    @Override
    public final void onSuccess(Object response) {
        JSONObject data = (JSONObject)response;
        // The cache key is a fixed prefix followed by the value of AppHelper.getVersionDataKeySuffix(), so each distinct value
        // keeps its own entry.
        String key = StringUtils.newBuilder("pref_version_data_v2").append(com.twitter.sdk.android.core.models.AppHelper.getVersionDataKeySuffix()).toString();
        // The whole response text is cached under the key, not only the fields that InitInfo maps.
        SpUtil.putString(key, data.toString());
        InitInfo initInfo = JSON.toJavaObject(data, InitInfo.class);
        SessionManager.getInstance().updateInitInfo(initInfo);
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginVisibleEvent());
    }

    @Override
    public final void onFail(String errCode, String errDd, Object response) {
        JSONObject data = (JSONObject)response;
    }
}
