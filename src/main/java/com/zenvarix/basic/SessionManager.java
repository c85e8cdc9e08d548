/*
 * Process-wide holder of session state: the app context, logged-in user, server init info, user
 * config, two locations and a ready flag. Init info and user config are parsed lazily from shared
 * preferences and cached in fields. Each user getter reloads from preferences when the field it
 * needs is empty. A static holder class creates the single instance on first getInstance, and no
 * method synchronizes access to the fields.
 */
package com.zenvarix.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.sydetro.login.model.EngineerInfoBean;
import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.model.InitInfo;
import com.zenvarix.model.UserConfig;
import com.twitter.sdk.android.core.models.AppHelper;

import app.core.CommonUtils;
import app.config.AppConfigUtils;

/**
 * 保存用户信息
 */
public final class SessionManager {

    private Context appContext;
    /**
     * Set only by markReady; nothing in this class clears it.
     */
    private boolean ready = false;
    private Location location;
    private BDLocation bdLocation;
    private UserInfo userInfo;
    private InitInfo initInfo;
    private UserConfig userConfig;


    private static final String PREF_USER_INFO = "pref_user_info";//用户登录信息
    private static final String ENGINEER_INFO = "pref_engineer_info";//工程师信息
    private static final String PREF_LEAST_REPAYSTATUS = "pref_least_repaystatus";
    /**
     * getInitInfo reads this key and InitparamsIntentService writes it, both times with
     * AppHelper.getVersionDataKeySuffix() appended.
     */
    public static final String CACHE_KEY_VERSION_DATA = "pref_version_data_v2";
    /**
     * Read by getUserConfig; nothing in this class writes it.
     */
    public static final String CACHE_KEY_USER_CONFIG = "pref_user_config_data";

    /**
     * Holder idiom: the JVM initializes this class, and so the instance, on first access, and
     * class initialization is thread-safe.
     */
    static final class SessionHolder {
        @SuppressLint("StaticFieldLeak")
        static final SessionManager instance = new SessionManager();
    }


    public static void setAppContext(Context context) {
        SessionHolder.instance.appContext = context;
    }

    /**
     * Clears the cached InitInfo and parses the stored JSON again, so data written to preferences
     * since the last read takes effect. The returned value is discarded.
     */
    public final void refreshInitInfo() {
        initInfo = null;
        getInitInfo();
    }

    /**
     * Never returns null: an empty, missing or unparsable cache yields a new InitInfo. The key is
     * CACHE_KEY_VERSION_DATA plus AppHelper.getVersionDataKeySuffix(), the same key the init service writes.
     */
    public final InitInfo getInitInfo() {
        if (initInfo == null) {
            String data = SpUtil.getString(CACHE_KEY_VERSION_DATA + AppHelper.getVersionDataKeySuffix());
            if (!TextUtils.isEmpty(data)) {
                try {
                    initInfo = JSON.parseObject(data, InitInfo.class);
                } catch (Exception e) {
                    AppHelper.logE("a", e.getMessage());
                }
                if (initInfo != null) {
                    // The avatar URL reaches app config only when the cache parses.
                    AppConfigUtils.setAvatarUrl(initInfo.avatarUrl);
                }
            }
        }
        // Storing a blank object means later calls return it without reading preferences. Only
        // refreshInitInfo or updateInitInfo replace it.
        if (initInfo == null) {
            initInfo = new InitInfo();
        }
        return initInfo;
    }
    
    /**
     * Follows the same lazy pattern as getInitInfo and never returns null. Once a blank UserConfig
     * is cached, preferences are not read again, unless setUserConfig(null) clears the field.
     */
    public final UserConfig getUserConfig() {
        if (userConfig == null) {
            String data = SpUtil.getString(CACHE_KEY_USER_CONFIG);
            if (!TextUtils.isEmpty(data)) {
                try {
                    userConfig = JSON.parseObject(data, UserConfig.class);
                } catch (Exception e) {
                    AppHelper.logE("a", e.getMessage());
                }
            }
        }
        if (userConfig == null) {
            userConfig = new UserConfig();
        }
        return userConfig;
    }

    public final void setUserConfig(UserConfig data) {
        // Changes only the in-memory copy; nothing is written to CACHE_KEY_USER_CONFIG.
        userConfig = data;
    }

    //商铺业务标识
    public final int getShopType() {
        // With no cached init data this is whatever a new InitInfo holds.
        return getInitInfo().shopType;
    }

    //确认是否安装微信
    public final boolean isWeChatInstalled() {
        // Uses appContext, so setAppContext must have been called first.
        return CommonUtils.isPackageInstalled(appContext, "com.tencent.mm");
    }

    /**
     * 当前登录用户信息
     *
     * @return UserInfo
     */
    public final UserInfo getUserInfo() {
        // Reloads when there is no user or no user_id. It can still return null when nothing is
        // stored under either user key.
        if (userInfo == null || TextUtils.isEmpty(userInfo.user_id)) {
            loadUserInfo();
        }
        return userInfo;
    }

    public final String getShopId() {
        // Each field getter reloads when its own field is empty, so a stored record with that
        // field blank is read and parsed again on every call. The result is "" when no user
        // exists, but it is the field itself, possibly null, when a user exists.
        if (userInfo == null || TextUtils.isEmpty(userInfo.shop_id)) {
            loadUserInfo();
        }
        String shopId = "";
        if (userInfo != null) {
            try {
                shopId = userInfo.shop_id;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return shopId;
    }

    public final String getUserId() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.user_id)) {
            loadUserInfo();
        }
        String userid = "";
        if (userInfo != null) {
            try {
                userid = userInfo.user_id;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return userid;
    }

    public final String getYtxAccount() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.ytx_account)) {
            loadUserInfo();
        }
        String account = "";
        if (userInfo != null) {
            try {
                account = userInfo.ytx_account;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return account;
    }

    public final String getYtxNickname() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.ytx_nickname)) {
            loadUserInfo();
        }
        String name = "";
        if (userInfo != null) {
            try {
                name = userInfo.ytx_nickname;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return name;
    }


    public final String getMobile() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.mobile)) {
            loadUserInfo();
        }
        String phone = "";
        if (userInfo != null) {
            try {
                phone = userInfo.mobile;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return phone;
    }

    //用户名
    public final String getUsername() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.username)) {
            loadUserInfo();
        }
        String name = "";
        if (userInfo != null) {
            try {
                name = userInfo.username;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return name;
    }

    public final String getShopCode() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.shop_code)) {
            loadUserInfo();
        }
        String sc = "";
        if (userInfo != null) {
            try {
                sc = userInfo.shop_code;
            } catch (Exception e) {
                AppHelper.logE("a", e.getMessage());
            }
        }
        return sc;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Replaces the cached user without saving it to PREF_USER_INFO; only the engineer info is
     * saved, under ENGINEER_INFO plus the shop id. If the new info has an empty user_id,
     * getUserInfo reloads from preferences first, so the shop id then comes from the stored
     * record.
     */
    public final void setUserInfo(UserInfo info) {
        userInfo = info;
        if (info != null) {
            EngineerInfoBean engineerInfoBean = info.engineer_info;
            if (engineerInfoBean != null && getUserInfo() != null) {
                String jsonString = JSON.toJSONString(engineerInfoBean);
                SpUtil.putString(ENGINEER_INFO + getUserInfo().shop_id, jsonString);
            }
        }
    }

    /**
     * Called by InitparamsIntentService with fresh server data. Null is ignored. Otherwise the
     * data replaces the cache. When the user has no shop code, initInfo.shopCode is copied into
     * the user and the whole user record is written back to PREF_USER_INFO.
     */
    public final void updateInitInfo(InitInfo data) {
        if (data == null) return;
        initInfo = data;
        AppConfigUtils.setAvatarUrl(initInfo.avatarUrl);

        // getShopCode may itself load the user from preferences before this check.
        if (TextUtils.isEmpty(getShopCode())) {
            if (getUserInfo() != null) {
                getUserInfo().shop_code = initInfo.shopCode;
                String content = JSON.toJSONString(getUserInfo());
                SpUtil.putString(PREF_USER_INFO, content);
            }
        }
    }

    //加载登录用户信息
    private void loadUserInfo() {
        // If PREF_USER_INFO is empty, a record under pref_user_info_notretailer is moved there and
        // its key removed, so the move happens only once. If both are empty, userInfo keeps its
        // previous value.
        String userString = SpUtil.getString(PREF_USER_INFO);
        if (CommonUtils.isEmptyString(userString)) {
            userString = SpUtil.getString("pref_user_info_notretailer");
            if (!CommonUtils.isEmptyString(userString)) {
                SpUtil.putString(PREF_USER_INFO, userString);
                SpUtil.remove("pref_user_info_notretailer");
            }
        }
        if (!CommonUtils.isEmptyString(userString)) {

            userInfo = JSON.parseObject(userString, UserInfo.class);
            if (userInfo != null) {
                // The parsed user id and name are also pushed to app config and to the log helper.
                AppConfigUtils.setUserId(userInfo.user_id);
                AppConfigUtils.setUserName(userInfo.username);
                DCLogHelper.setUserId(userInfo.user_id);
                DCLogHelper.setUserName(userInfo.username);
            }

            // When a value is stored under PREF_LEAST_REPAYSTATUS, it replaces settleAmount on
            // every load.
            String leastRepayStatus = SpUtil.getString(PREF_LEAST_REPAYSTATUS);
            if (leastRepayStatus != null) {
                userInfo.settleAmount = leastRepayStatus;
            }
        }
    }

    /**
     * Private, so getInstance is the only way to reach the shared instance.
     */
    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return SessionHolder.instance;
    }

    public final Location getLocation() {
        return location;
    }

    public final Context getContext() {
        return appContext;
    }

    public final BDLocation getBdLocation() {
        return bdLocation;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final void markReady() {
        ready = true;
    }

    public final void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

}
