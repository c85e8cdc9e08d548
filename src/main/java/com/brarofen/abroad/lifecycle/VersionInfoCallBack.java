/*
 * Handles the version reply by writing the InitInfo as fastjson JSON into preferences, under a key
 * that AppHelper suffixes, and then updating the session's in-memory copy. Any exception is
 * printed and swallowed, and a failed call changes nothing.
 */
package com.brarofen.abroad.lifecycle;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

//版本初始化接口
final class VersionInfoCallBack extends OblatixCallBack<InitInfo> {

    @Override
    public final void onSuccess(InitInfo response) {
        InitInfo data = response;
        try {
            //存储init数据
            SpUtil.putString("pref_version_data_v2" + AppHelper.getVersionDataKeySuffix(), JSON.toJSONString(data));
            // Runs after the preference write; if that write throws, the session copy is left as
            // it was.
            SessionManager.getInstance().updateInitInfo(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure leaves the stored JSON and the session's InitInfo untouched, so earlier init data
     * stays in place.
     */
    @Override
    public void onFail(String code, String msg, InitInfo data) {

    }
}
