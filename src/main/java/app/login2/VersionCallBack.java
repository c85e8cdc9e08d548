/*
 * Handles the version response that saveUserInfo requests. On success it stores the init info as
 * JSON under the same version key, updates the session with it, and posts SwitchEvent(true). Any
 * exception in these steps is printed, and the remaining steps are skipped.
 */
package app.login2;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.SwitchEvent;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.EventBus;

final class VersionCallBack extends OblatixCallBack<InitInfo> {
    @Override
    public final void onFail(String str, String str2, InitInfo initInfo) {
    }

    VersionCallBack() {
    }

    @Override
    public final void onSuccess(InitInfo initInfo) {
        try {
            SpUtil.putString("pref_version_data_v2" + AppHelper.getVersionDataKeySuffix(), JSON.toJSONString(initInfo));
            SessionManager.getInstance().updateInitInfo(initInfo);
            EventBus.getDefault().post(new SwitchEvent(true));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
