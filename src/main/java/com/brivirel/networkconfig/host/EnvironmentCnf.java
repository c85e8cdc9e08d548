package com.brivirel.networkconfig.host;

import android.text.TextUtils;

import com.zalterel.dblib.sp.SpUtil;

import app.config.AppConfigUtils;

/**
 * The abroad environment: which AbroadHost (the debug screen stores its name under
 * "set_abroad_tag") and auth centre host ("set_abroad_auth_tag") the app talks to, and the
 * per-user host the login answer names (stored under "sp_abroad_host_url"). Russian accounts log in through the RUSSIA twin of the
 * selected environment. ServerUrlConfig.SERVER_PROPERTY, when set, replaces all of them.
 */
public final class EnvironmentCnf {

    /**
     * The entries without RUSSIA come first: the debug screen lists only those, and a saved
     * ordinal is its row. Each RUSSIA entry sits RUSSIA_OFFSET after its twin.
     */
    public enum AbroadHost {
        RELEASE_NORMAL, PRE_NORMAL, TEST_NORMAL, RELEASE_RUSSIA, PRE_RUSSIA, TEST_RUSSIA
    }

    /** In AbroadHost order. */
    public enum AbroadAuthHost {
        AUTH_RELEASE_NORMAL, AUTH_PRE_NORMAL, AUTH_TEST_NORMAL, AUTH_RELEASE_RUSSIA, AUTH_PRE_RUSSIA, AUTH_TEST_RUSSIA
    }

    private static final int RUSSIA_OFFSET = 3;

    private static final EnvironmentCnf INSTANCE = new EnvironmentCnf();

    /** The environment picked on the debug screen, without its RUSSIA twin. */
    private AbroadHost selectedHost = AbroadHost.RELEASE_NORMAL;
    private AbroadAuthHost selectedAuthHost = AbroadAuthHost.AUTH_RELEASE_NORMAL;
    private boolean russia;

    private EnvironmentCnf() {
    }

    public static EnvironmentCnf getInstance() {
        return INSTANCE;
    }

    public static boolean isAbroad() {
        return AppConfigUtils.isAbroad();
    }

    /**
     * Selects the environment by the names the debug screen saved; empty or unknown names keep
     * the release environment. The selection is kept under those names, so the debug screen
     * shows it checked on a fresh install too.
     */
    public void select(String hostTag, String authHostTag) {
        selectedHost = AbroadHost.RELEASE_NORMAL;
        selectedAuthHost = AbroadAuthHost.AUTH_RELEASE_NORMAL;
        if (!TextUtils.isEmpty(hostTag)) {
            for (AbroadHost host : AbroadHost.values()) {
                if (host.name().equals(hostTag) && host.ordinal() < RUSSIA_OFFSET) {
                    selectedHost = host;
                }
            }
        }
        if (!TextUtils.isEmpty(authHostTag)) {
            for (AbroadAuthHost host : AbroadAuthHost.values()) {
                if (host.name().equals(authHostTag) && host.ordinal() < RUSSIA_OFFSET) {
                    selectedAuthHost = host;
                }
            }
        }
        SpUtil.putString("set_abroad_tag", selectedHost.name());
        SpUtil.putString("set_abroad_auth_tag", selectedAuthHost.name());
    }

    public void selectAbroadHost() {
        russia = false;
    }

    public void selectRussiaHost() {
        russia = true;
    }

    public AbroadHost getAbroadHost() {
        return russia ? AbroadHost.values()[selectedHost.ordinal() + RUSSIA_OFFSET] : selectedHost;
    }

    public AbroadAuthHost getAbroadAuthHost() {
        return russia ? AbroadAuthHost.values()[selectedAuthHost.ordinal() + RUSSIA_OFFSET] : selectedAuthHost;
    }

    public String getAbroadUrl() {
        String server = ServerUrlConfig.override();
        if (server != null) {
            return server;
        }
        String userHost = SpUtil.getString("sp_abroad_host_url");
        if (!TextUtils.isEmpty(userHost)) {
            return userHost.endsWith("/") ? userHost : userHost + "/";
        }
        return ServerUrlTable.abroadUrls[getAbroadHost().ordinal()];
    }

    public String getAuthUrl() {
        String server = ServerUrlConfig.override();
        if (server != null) {
            return server;
        }
        // The auth centre of the user's area, as the area domain answer gave it.
        String areaHost = SpUtil.getString("sp_abroad_auth_host_url");
        return !TextUtils.isEmpty(areaHost) ? areaHost : ServerUrlTable.abroadAuthUrls[getAbroadAuthHost().ordinal()];
    }

    public String getBaseUrl() {
        return getAbroadUrl();
    }

    public String getHost() {
        return getAbroadUrl();
    }

    public String getServerHost() {
        return getAbroadUrl();
    }

    public String getServerUrl() {
        return getAbroadUrl();
    }
}
