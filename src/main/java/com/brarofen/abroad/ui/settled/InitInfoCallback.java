/*
 * Receives the version and init-info response. A success saves the raw JSON, loads the parsed info
 * into the session and posts a LoginVisibleEvent. A failure does nothing.
 */
package com.brarofen.abroad.ui.settled;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.EventBus;

final class InitInfoCallback implements OblatixCallBack.IRequestResponse {
    @Override
    public final void onFail(String code, String msg, Object obj) {
        JSONObject response = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        // The raw JSON is saved under a key suffixed with AppHelper.getVersionDataKeySuffix() before it is parsed into the
        // session.
        SpUtil.putString(new StringBuilder("pref_version_data_v2").append(AppHelper.getVersionDataKeySuffix()).toString(), response.toString());
        // The info is parsed from the same response that was just stored, so the saved copy and
        // the session hold the same data.
        SessionManager.getInstance().updateInitInfo(JSON.toJavaObject(response, InitInfo.class));
        // Posted only after the session update, so subscribers, including the settle-in screen
        // that refetches on this event, see the new init info.
        EventBus.getDefault().post(new LoginVisibleEvent());
    }
}
