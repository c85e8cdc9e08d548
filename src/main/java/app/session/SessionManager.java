/*
 * Login manager layered on AbstractLoginManager that opens the login or main screen. On logout and
 * on saving user info, it extends the base behaviour by resetting the IM client, cached API
 * clients and stored host settings. getInstance hands out one lazily created instance shared by
 * all callers.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ezvizdb.IMDBManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;

import java.util.Objects;

import app.api.ApiClientManager;
import app.login2.AbstractLoginManager;
import app.material.MaterialApiClient;
import com.zenvarix.network.ApiClient;

public final class SessionManager extends AbstractLoginManager {
    private static SessionManager instance;

    /**
     * Double-checked locking, so only early callers take the lock and a single instance is
     * created.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected void onLogoutCleanup() {
    }

    @Override
    protected void clearSession() {
    }

    @Override
    public void navigateToLogin(Context context) {
        // CLEAR_TOP removes activities above an existing NorvoDexAct in the task. The extras pass
        // fixed values: timeout false, empty logout reason and username, and
        // intent_logout_from_logon true.
        Intent intent = new Intent(context, NorvoDexAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_hash_timeout", false);
        intent.putExtra("intent_logout_reason", "");
        intent.putExtra("intent_logout_from_logon", true);
        intent.putExtra("extra_login_username", "");
        // A non-Activity context can only start an activity in a new task
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void logOut(Context context, boolean z) {
        // The base logout runs first. The IM database is then closed, the NIM session signed out,
        // the UI kit cache and sync observer cleared, and the home icon on the other
        // SessionManager nulled.
        super.logOut(context, z);
        IMDBManager.getInstance().closeDB();
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.clearCache();
        LoginSyncDataStatusObserver.getInstance().reset();
        com.zenvarix.basic.SessionManager.getInstance().getUserConfig().homeIcon = null;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo, Context context) {
        // The base save runs first, then ApiClient.reset, before the hosts, area id and country
        // code from userInfo are written through SpUtil.
        super.saveUserInfo(userInfo, context);
        ApiClient.reset();
        EnvironmentCnf environmentCnf = EnvironmentCnf.getInstance();
        // Throws NullPointerException if EnvironmentCnf has no instance, before any value is
        // written.
        Objects.requireNonNull(environmentCnf);
        SpUtil.putString("sp_abroad_host_url", userInfo.user_app_domian);
        ServerUrlConfig.Host javaHost = ServerUrlConfig.Java;
        SpUtil.putString("sp_java_abroad_cache_host", userInfo.java_message_host);
        SpUtil.putInt("pref_area_id", userInfo.area_id);
        SpUtil.putInt("pref_area_id_only_for_login", userInfo.area_id);
        SpUtil.putString("pref_country_code_only_for_login", userInfo.country_code);
        // Cached clients are cleared only after the new hosts are stored.
        MaterialApiClient.getInstance().clear();
        ApiClientManager.clearAll();
    }

    public void openAbroadMain(Context context, boolean z) {
        Intent intent = new Intent(context, AbroadMainAct.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing AbroadMainAct that ends up on top receives
        // onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
