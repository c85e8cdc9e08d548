package com.brivirel.networkconfig.host;

/**
 * Addresses of each environment, indexed by the ordinal of ServerUrlConfig.Host (hostUrls,
 * newStoreUrls) or EnvironmentCnf.AbroadHost (abroadUrls, abroadAuthUrls, appKeys). The real
 * hosts are not part of this tree: the entries are placeholders, and a run points every one of
 * them at its own server with the system property ServerUrlConfig.SERVER_PROPERTY.
 */
public final class ServerUrlTable {

    private ServerUrlTable() {
    }

    /** API hosts: Release, Pre, Test, Dev. */
    public static final String[] hostUrls = {
            "https://api.example.com/",
            "https://pre-api.example.com/",
            "https://test-api.example.com/",
            "https://dev-api.example.com/"
    };

    /** H5 store pages: Release, Pre, Test, Dev. */
    public static final String[] newStoreUrls = {
            "https://m.example.com/",
            "https://pre-m.example.com/",
            "https://test-m.example.com/",
            "https://dev-m.example.com/"
    };

    /** Abroad API hosts in EnvironmentCnf.AbroadHost order. */
    public static final String[] abroadUrls = {
            "https://abroad-api.example.com/",
            "https://pre-abroad-api.example.com/",
            "https://test-abroad-api.example.com/",
            "https://ru-abroad-api.example.com/",
            "https://pre-ru-abroad-api.example.com/",
            "https://test-ru-abroad-api.example.com/"
    };

    /** Auth centre hosts in EnvironmentCnf.AbroadAuthHost order. */
    public static final String[] abroadAuthUrls = {
            "https://auth.example.com/",
            "https://pre-auth.example.com/",
            "https://test-auth.example.com/",
            "https://ru-auth.example.com/",
            "https://pre-ru-auth.example.com/",
            "https://test-ru-auth.example.com/"
    };

    /** IM app keys in EnvironmentCnf.AbroadHost order. */
    public static final String[] appKeys = {
            "YOUR_IM_APP_KEY",
            "YOUR_IM_APP_KEY",
            "YOUR_IM_APP_KEY",
            "YOUR_IM_APP_KEY",
            "YOUR_IM_APP_KEY",
            "YOUR_IM_APP_KEY"
    };
}
