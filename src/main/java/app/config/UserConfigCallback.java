/*
 * Handles the user config response: on success it stores the raw JSON text through SpUtil under
 * "pref_user_config_data", converts it into a UserConfig for SessionManager, then posts an
 * UpdateEvent on the default EventBus; a failed request changes nothing.
 */
package app.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.event.UpdateEvent;
import com.zenvarix.model.UserConfig;

import org.greenrobot.eventbus.EventBus;

final class UserConfigCallback extends OblatixCallBack<JSONObject> {
    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject json = response;
        if (json != null) {
            try {
                SpUtil.putString("pref_user_config_data", json.toJSONString());
                // Runs after the text is stored, so if conversion throws, the stored text stays
                // but the session config update and the event are both skipped.
                UserConfig userConfig = JSON.toJavaObject(json, UserConfig.class);
                SessionManager.getInstance().setUserConfig(userConfig);
                EventBus.getDefault().post(new UpdateEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFail(String code, String message, JSONObject response) {
        JSONObject json = response;
    }
}
