package com.brivirel.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.sydetro.login.model.UserInfo;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfigUtils;

/**
 * A tapped push for a signed-in user opens the list of its message type and the router screen
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgRouterActTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void pushOfASystemMessageOpensTheSystemMessageList() throws Exception {
        boolean[] loggedIn = {false};
        ApiClient.reset();
        ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The signed-in user is kept as the login screen keeps it.
                UserInfo user = JSON.toJavaObject(result, UserInfo.class);
                SessionManager.getInstance().setUserInfo(user);
                AppConfigUtils.setUserId(user.user_id);
                loggedIn[0] = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject result) {
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!loggedIn[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loggedIn[0]);

        JSONObject push = new JSONObject();
        push.put("data", "{\"message_id\":\"\",\"message_top_type\":2}");
        Intent intent = new Intent().putExtra("extra_msg_data", push.toJSONString());
        PushMsgRouterAct router = Robolectric.buildActivity(PushMsgRouterAct.class, intent).create().get();

        Intent opened = shadowOf(router).getNextStartedActivity();
        assertEquals(SingleTypeMsgAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("extra_topmsg_type", 0));
        assertTrue(router.isFinishing());
    }
}
