/*
 * Holds the shared login and logout flow. Subclasses supply three hooks: clearing the session,
 * opening the login screen and final logout cleanup. saveUserInfo persists the user as JSON,
 * copies its fields onto the session's init info, and stores that init info under a version key
 * built from a key suffix. It then prefetches the avatar, fetches user config, requests version
 * data that VersionCallBack later writes to the same key, and finally tells listeners about the
 * login. logOut undoes this in a fixed order: identifiers, database, stored user data, cookies and
 * badge count first, then listeners, then the subclass hooks, and the network data cache last.
 */
package app.login2;

import app.common.StringUtils;

import com.alibaba.fastjson.JSON;
import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.TokenManager;
import com.zalterel.brivirel.networklib.cache.NetDataCacheHolder;
import com.zenvarix.basic.SessionManager;
import com.twitter.sdk.android.core.models.AppHelper;
import com.netease.nim.uikit.NimUIKit;
import com.zenvarix.chat.thirdpart.session.SessionHelper;

import com.zenvarix.network.ApiClient;
import app.auth.LoginListener;
import app.config.UserConfigFetcher;
import app.logging.MarsLogger;
import app.core.CommonUtils;
import app.core.ImageUtils;
import app.config.AppConfigUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import android.app.NotificationManager;
import android.content.Context;
import android.webkit.CookieManager;

public abstract class AbstractLoginManager {
    /**
     * These listeners receive onLogin, onLogout and, in the subclass, onLogoutNotified, each in
     * list order.
     */
    protected ArrayList<LoginListener> listeners = new ArrayList<>();

    protected abstract void clearSession();

    public abstract void navigateToLogin(Context context);

    protected abstract void onLogoutCleanup();

    public void logOut(Context context, boolean navigate) {
        MarsLogger.info("AbstractLoginManager", StringUtils.newBuilder("logOutClear user = ").append(SessionManager.getInstance().getUsername()).toString());
        // Identifiers are blanked with empty strings rather than removed, for both app config and
        // the DC log helper.
        AppConfigUtils.setUserId("");
        AppConfigUtils.setUserName("");
        DCLogHelper.setUserId("");
        DCLogHelper.setUserName("");
        DBManager.reset();
        clearUserData();
        // No completion callback is passed. flush asks the cookie store to write the removal to
        // storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CommonUtils.setBadgeCount(context, 0);
        // Listeners run after the stored user info and cookies are cleared, so they see the
        // logged-out state.
        Iterator<LoginListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onLogout();
        }
        // The token store is cleared only when navigate is true. A logout without navigation
        // leaves tokens in place.
        clearSession();
        if (navigate) {
            TokenManager.getInstance().removeAllToken();
            navigateToLogin(context);
        }
        ((NotificationManager) context.getSystemService("notification")).cancelAll();
        onLogoutCleanup();
        NetDataCacheHolder.clear();
    }

    /**
     * Drops the in-memory user, removes the stored user JSON and two sign-in preference keys, and
     * has the session refresh its init info.
     */
    public final void clearUserData() {
        SessionManager.getInstance().setUserInfo(null);
        SpUtil.remove("pref_user_info");
        SessionManager.getInstance().refreshInitInfo();
        SpUtil.remove("sign_today_card");
        SpUtil.remove("sign_today_tip_showed_0");
        Objects.requireNonNull(SessionManager.getInstance());
    }

    public void saveUserInfo(UserInfo userInfo, Context context) {
        // A null userInfo does nothing at all: nothing is stored and no listener fires.
        if (userInfo != null) {
            SpUtil.putInt("pref_dirty_value", 0);
            SpUtil.putString("pref_user_info", JSON.toJSONString(userInfo));
            AppConfigUtils.setUserId(userInfo.user_id);
            AppConfigUtils.setUserName(userInfo.username);
            DCLogHelper.setUserId(userInfo.user_id);
            DCLogHelper.setUserName(userInfo.username);
            SessionManager.getInstance().setUserInfo(userInfo);
            Objects.requireNonNull(SessionManager.getInstance());
            // These assignments copy the account's fields onto the shared init info, so code
            // reading it sees the new user before the version request returns.
            SessionManager.getInstance().getInitInfo().ytxAccount = userInfo.ytx_account;
            SessionManager.getInstance().getInitInfo().ytxPassword = userInfo.ytx_password;
            SessionManager.getInstance().getInitInfo().ytxNickname = userInfo.ytx_nickname;
            SessionManager.getInstance().getInitInfo().ytxUserType = userInfo.ytx_user_type;
            SessionManager.getInstance().getInitInfo().webchat = userInfo.webchat;
            SessionManager.getInstance().getInitInfo().yspPower = userInfo.ysp_power;
            SessionManager.getInstance().getInitInfo().staffUserType = userInfo.staff_user_type;
            SessionManager.getInstance().getInitInfo().hbSwitch = userInfo.hb_switch;
            SessionManager.getInstance().getInitInfo().shopType = userInfo.shop_type;
            SessionManager.getInstance().getInitInfo().companyName = userInfo.company_name;
            SessionManager.getInstance().getInitInfo().partnerName = userInfo.partner_name;
            SessionManager.getInstance().getInitInfo().partnerCode = userInfo.partner_code;
            SessionManager.getInstance().getInitInfo().countryCode = userInfo.country_code;
            SessionManager.getInstance().getInitInfo().customizedSetting = userInfo.customized_setting;
            SessionManager.getInstance().getInitInfo().adviceList = userInfo.adviceList;
            SessionManager.getInstance().getInitInfo().positionCodes = userInfo.positionCodes;
            SessionManager.getInstance().getInitInfo().partnerShipType = userInfo.partner_ship_type;
            SessionManager.getInstance().getInitInfo().adminUserType = userInfo.admin_user_type;
            SessionManager.getInstance().getInitInfo().email = userInfo.email;
            SessionManager.getInstance().getInitInfo().mobile = userInfo.mobile;
            SessionManager.getInstance().getInitInfo().oaName = userInfo.oa_name;
            SessionManager.getInstance().getInitInfo().nickname = userInfo.nickname;
            SessionManager.getInstance().getInitInfo().experienceModel = userInfo.experience_model;
            SessionManager.getInstance().getInitInfo().hasSubpost = userInfo.has_subpost;
            SessionManager.getInstance().getInitInfo().desMobile = userInfo.des_mobile;
            SessionManager.getInstance().getInitInfo().desEmail = userInfo.des_email;
            SessionManager.getInstance().getInitInfo().localPhone = userInfo.local_phone;
            // The key is "pref_version_data_v2" plus the helper's suffix, the same key
            // VersionCallBack writes. A successful version response later overwrites this copy.
            SpUtil.putString(StringUtils.newBuilder("pref_version_data_v2").append(AppHelper.getVersionDataKeySuffix()).toString(), JSON.toJSONString(SessionManager.getInstance().getInitInfo()));
            // Team chats the IM kit opens take the actions this account's rights allow.
            NimUIKit.setCommonTeamSessionCustomization(SessionHelper.teamCustomization());
            ImageUtils.prefetchImage(CommonUtils.getPersonAvatarUrl(userInfo.username, false));
            new UserConfigFetcher().fetchUserConfig();
            // The version request is enqueued asynchronously, so listeners below are notified
            // before its result arrives.
            ApiClient.getService().getVersion("android", "phone", "1").enqueue(new VersionCallBack());
            Iterator<LoginListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onLogin();
            }
        }
    }
}
