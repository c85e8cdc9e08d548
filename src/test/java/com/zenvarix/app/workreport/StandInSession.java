package com.zenvarix.app.workreport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.login.model.UserInfo;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.InitInfo;
import com.zenvarix.network.ApiClient;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import api.ApiServiceManager;
import app.api.ApiClientManager;

/** Logs the demo account in at the stand-in, keeps its user as the login screen does, and lets the main looper run while a test waits. */
public final class StandInSession {

    private StandInSession() {
    }

    public static void login() throws InterruptedException {
        login("0812345678", "demo1234");
    }

    /** Logs another of the stand-in's accounts in, by its mobile and password. */
    public static void login(String mobile, String password) throws InterruptedException {
        ApiClient.reset();
        ApiClientManager.clearAll();
        ApiServiceManager.reset();
        boolean[] done = {false};
        ApiClient.getInstance().loginV1(mobile, password, null, 0).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Kept as the login's saveUserInfo keeps it, so screens read the user's name and id.
                SpUtil.putString("pref_user_info", result.toJSONString());
                SessionManager.getInstance().setUserInfo(JSON.toJavaObject(result, UserInfo.class));
                done[0] = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject result) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Logs the demo account (a partner with a shop) in as the login screen does: see signIn(mobile, password). */
    public static void signIn() throws InterruptedException {
        signIn("0812345678", "demo1234");
    }

    /**
     * Logs an account in and keeps it as the login screens do (the app's login manager), which then
     * loads the user's config and init info, so the screens read the account's shop, roles and
     * partner; waits for both.
     */
    public static void signIn(String mobile, String password) throws InterruptedException {
        login(mobile, password);
        SpUtil.remove(SessionManager.CACHE_KEY_USER_CONFIG);
        app.session.SessionManager.getInstance().saveUserInfo(SessionManager.getInstance().getUserInfo(),
                RuntimeEnvironment.getApplication());
        // The init info the login kept is replaced by the server's when it arrives.
        InitInfo kept = SessionManager.getInstance().getInitInfo();
        waitFor(() -> SessionManager.getInstance().getInitInfo() != kept
                && SpUtil.getString(SessionManager.CACHE_KEY_USER_CONFIG) != null);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
