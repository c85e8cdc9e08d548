package com.brarofen.abroad.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.TokenManager;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login through the app's own network stack (ApiClient, RetrofitManager with its interceptors,
 * OblatixCallBack) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private JSONObject user;
    private String failCode;
    private String failMsg;
    private boolean done;

    @Before
    public void setUp() {
        ApiClient.reset();
    }

    private void login(String username, String password) throws InterruptedException {
        ApiClient.getInstance().loginV1(username, password, null, 0).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                user = data;
                done = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject data) {
                failCode = code;
                failMsg = errorMsg;
                done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", done);
    }

    @Test
    public void phoneAndPasswordTheServerHoldsLogIn() throws Exception {
        login("0812345678", "demo1234");
        assertNull(failCode);
        assertEquals("demo", user.getString("username"));
        // The token interceptor keeps the tokens the answer carries.
        assertEquals(user.getString("token"), TokenManager.getInstance().getShortToken());
    }

    @Test
    public void emailLogsInToo() throws Exception {
        login("demo@example.com", "demo1234");
        assertNull(failMsg, failCode);
        assertEquals("demo", user.getString("username"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        login("0812345678", "wrong");
        assertNull(user);
        assertEquals("-14102", failCode);
        assertEquals("Incorrect account or password", failMsg);
    }
}
