/*
 * Handles the app init info response. It caches the raw JSON in shared preferences, converts it to
 * InitInfo for SessionManager and then posts a LoginVisibleEvent on the default EventBus. A
 * failure changes none of these.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

import app.common.StringUtils;
import org.greenrobot.eventbus.EventBus;

final class InitInfoCallBack implements OblatixCallBack.IRequestResponse {
    @Override
    public void onSuccess(Object data) {
        JSONObject json = (JSONObject)data;
        // The raw JSON is cached under "pref_version_data_v2" plus AppHelper.getVersionDataKeySuffix(), before the session
        // update.
        SpUtil.putString(StringUtils.newBuilder("pref_version_data_v2").append(AppHelper.getVersionDataKeySuffix()).toString(), json.toString());
        InitInfo initInfo = JSON.toJavaObject(json, InitInfo.class);
        SessionManager.getInstance().updateInitInfo(initInfo);
        // The event is posted after the session holds the new InitInfo, so subscribers that read
        // SessionManager see the new data.
        EventBus.getDefault().post(new LoginVisibleEvent());
    }

    @Override
    public void onFail(String code, String msg, Object data) {
        JSONObject json = (JSONObject)data;

    }
}
