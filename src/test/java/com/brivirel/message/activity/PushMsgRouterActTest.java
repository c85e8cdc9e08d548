package com.brivirel.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brivirel.message.StandInCall;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.sydetro.login.model.UserInfo;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;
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
 * closes; a pushed system message opens the system messages, itself among them, marked read.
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

    @Test
    public void pushedSystemMessageOpensTheSystemMessagesMarkedRead() throws Exception {
        StandInSession.login();
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserInfo().user_id);
        BaseJavaService gateway = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
        JSONObject push = new JSONObject();
        push.put("data", "{\"message_id\":\"S2\",\"message_top_type\":2}");
        PushMsgRouterAct router = Robolectric.buildActivity(PushMsgRouterAct.class,
                new Intent().putExtra("extra_msg_data", push.toJSONString())).create().get();
        Intent opened = shadowOf(router).getNextStartedActivity();
        assertTrue(router.isFinishing());
        // The router marks the message read once the message centre answered.
        StandInSession.waitFor(() -> "1".equals(readState(gateway, "S2")));
        assertEquals("1", readState(gateway, "S2"));

        SingleTypeMsgAct list = Robolectric.buildActivity(SingleTypeMsgAct.class, opened).setup().get();
        assertEquals("System messages", ((TextView) list.findViewById(R.id.tv_middle)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycler_singletypemsg);
        // The list the gateway answered, not one an earlier opening cached.
        StandInSession.waitFor(() -> !list.requesting && rows.getAdapter().getItemCount() == 12);
        // Oldest first, the pushed message last.
        assertEquals("Account verified", list.dataList.get(10).title);
        assertEquals("New course", list.dataList.get(11).title);
        ScreenViews.laidOut(rows);
        View newest = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("New course", ((TextView) newest.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("1", list.noticeMsg.list.get(11).is_read);
        assertEquals("0", list.noticeMsg.list.get(10).is_read);
        AppConfigUtils.setUserId("");
    }

    /** The read state the gateway's system messages give the message, or null. */
    private static String readState(BaseJavaService gateway, String messageId) {
        final String[] state = {null};
        try {
            StandInCall listed = StandInCall.run(gateway.getSystemMsgList(1, "20", 2));
            for (Object row : listed.data.getJSONArray("list")) {
                if (messageId.equals(((JSONObject) row).getString("message_id"))) {
                    state[0] = ((JSONObject) row).getString("is_read");
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return state[0];
    }
}
