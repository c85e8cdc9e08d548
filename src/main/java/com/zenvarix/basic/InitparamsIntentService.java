/*
 * Start-up background job: it fetches version/init data from the server, caches the raw JSON in
 * shared preferences, passes the parsed InitInfo to SessionManager and posts a SwitchEvent. The
 * request is tried up to RETRY_COUNT times. A failed request is logged and retried, but any
 * failure after a response arrives ends the work. Store config is loaded last unless app config
 * says to skip it.
 */
package com.zenvarix.basic;

import app.util.NetworkUtils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zenvarix.event.SwitchEvent;
import com.zenvarix.model.InitInfo;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import retrofit2.Call;

import com.zenvarix.network.ApiClient;
import app.config.AppConfigUtils;
import app.config.UserConfigFetcher;
import app.core.NativeConfigLoader;

public class InitparamsIntentService extends IntentService {

    private static final int RETRY_COUNT = 3;


    /**
     * Intents sent from here always mark a user-identity change. An IllegalStateException from
     * startService is printed and ignored, so the caller never sees the failure.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitparamsIntentService.class);
        intent.putExtra("extra_user_identify_change", true);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public InitparamsIntentService() {
        super("BriviRel");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // Attempts 0, 1 and 2. From the second attempt on, it first waits 2 s only when the
        // network is down, and then tries again either way.
        for (int i = 0; i < RETRY_COUNT; i++) {
            try {
                if (i > 0) {
                    if (!NetworkUtils.isConnected(getApplicationContext())) {
                        Thread.sleep(2000);
                    }
                }
                Call<BaseResult> call = ApiClient.getApi().getVersion("android", "phone", "1");
                // User config is fetched on every attempt, before the version response is read.
                UserConfigFetcher fetcher = new UserConfigFetcher();
                fetcher.fetchUserConfig();
                // execute() runs the call synchronously on the IntentService worker thread. An I/O
                // failure falls to the outer catch and leads to the next attempt.
                BaseResult result = call.execute().body();

                // Any exception in this block, such as a cast failure or a null body, returns from
                // the service at once with no further attempts.
                try {
                    JSONObject jsonObj = (JSONObject) result.getData();
                    // The key matches the one SessionManager.getInitInfo reads, so a later
                    // getInitInfo or refreshInitInfo can rebuild InitInfo from this JSON.
                    SpUtil.putString(SessionManager.CACHE_KEY_VERSION_DATA + AppHelper.getVersionDataKeySuffix(), jsonObj.toString());
                    InitInfo data = JSON.toJavaObject(jsonObj, InitInfo.class);
                    SessionManager.getInstance().updateInitInfo(data);

                    boolean userChange = false;

                    if (intent != null) {
                        // Intents from start() carry true; any other intent defaults to false.
                        userChange = intent.getBooleanExtra("extra_user_identify_change", false);
                    }

                    EventBus.getDefault().post(new SwitchEvent(userChange));

                    // ShortcutManager needs API 25 (N_MR1). The visit shortcut is removed after
                    // each successful fetch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                        ArrayList<String> shortcutIds = new ArrayList<>(2);
                        shortcutIds.add("shortcut_visit");
                        shortcutManager.removeDynamicShortcuts(shortcutIds);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // 下载商店配置
                boolean ct = AppConfigUtils.shouldSkipStoreConfig();
                if (!ct) {
                    NativeConfigLoader.loadStoreConfig();
                }
                // A successful pass ends the retry loop.
                break;
            } catch (Exception e) {
                AppHelper.logE("InitparamsIntentService", i + " getversion failed");
            }
        }
    }
}
