package com.brivirel.networkconfig.host;

import android.text.TextUtils;

/**
 * Base URLs of the domestic services for the selected environment (the debug screen stores the
 * Host name under "set_tag"; the start selects it). When the system property SERVER_PROPERTY is
 * set, every URL of ServerUrlConfig and EnvironmentCnf is that server instead, e.g.
 * -Dabroad.server=http://127.0.0.1:8080/ for the stand-in backend.
 */
public final class ServerUrlConfig {

    public static final String SERVER_PROPERTY = "abroad.server";

    public enum Host {
        Release, Pre, Test, Dev
    }

    public static Host currentHost = Host.Release;

    /** The host of the Java services; follows currentHost. */
    public static Host Java = Host.Release;

    /** Debug build: extra developer toasts. */
    public static boolean debug = false;

    private ServerUrlConfig() {
    }

    /**
     * Selects the environment by its Host name; an empty or unknown name keeps Release.
     */
    public static void select(String hostTag) {
        Host host = Host.Release;
        if (!TextUtils.isEmpty(hostTag)) {
            for (Host h : Host.values()) {
                if (h.name().equals(hostTag)) {
                    host = h;
                }
            }
        }
        currentHost = host;
        Java = host;
    }

    /**
     * The server that replaces every configured host, with a trailing "/", or null.
     */
    static String override() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getHost() {
        String server = override();
        return server != null ? server : ServerUrlTable.hostUrls[currentHost.ordinal()];
    }

    public static String getServerUrl() {
        return getHost();
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String getApiUrl() {
        return getHost();
    }

    public static String getApiBaseUrl() {
        return getHost();
    }

    public static String getStoreUrl() {
        return getHost();
    }

    public static String getStoreApiUrl() {
        return getHost();
    }

    public static String getStorePieUrl() {
        return getHost();
    }

    public static String getStorePieApiUrl() {
        return getHost();
    }

    public static String getCustomerApiUrl() {
        return getHost();
    }

    public static String getCashCheckUrl() {
        return getHost();
    }

    public static String getPocketApiUrl() {
        return getHost();
    }

    public static String getReportUrl() {
        return getHost();
    }

    public static String getFileServerUrl() {
        return getHost();
    }

    public static String getTempUrl() {
        return getHost();
    }

    public static String getMallGatewayUrl() {
        String server = override();
        return server != null ? server : ServerUrlTable.hostUrls[Java.ordinal()];
    }

    public static String getJavaServiceUrl() {
        return getMallGatewayUrl();
    }

    public static String getJavaBaseUrl() {
        return getMallGatewayUrl();
    }

}
