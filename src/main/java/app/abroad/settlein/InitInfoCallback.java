/*
 * Stores the version response requested once an application is approved. The raw JSON is saved
 * through SpUtil, the same data is parsed into InitInfo for SessionManager, and then a
 * LoginVisibleEvent is posted.
 */
package app.abroad.settlein;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.LoginVisibleEvent;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.EventBus;
import app.common.StringUtils;

final class InitInfoCallback implements OblatixCallBack.IRequestResponse {
    InitInfoCallback() {
        
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // The preference key is the fixed prefix followed by AppHelper.getVersionDataKeySuffix(),
        // and the stored value is the whole JSON text.
        SpUtil.putString(StringUtils.newBuilder("pref_version_data_v2").append(AppHelper.getVersionDataKeySuffix()).toString(), jSONObject.toString());
        SessionManager.getInstance().updateInitInfo(JSON.toJavaObject(jSONObject, InitInfo.class));
        // The event is posted after the session holds the new InitInfo, so subscribers read the
        // updated data.
        EventBus.getDefault().post(new LoginVisibleEvent());
    }

    @Override
    public final void onFail(String str, String str2, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
