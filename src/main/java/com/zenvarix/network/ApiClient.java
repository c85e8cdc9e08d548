package com.zenvarix.network;

import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zalterel.brivirel.networklib.AuthRetrofitManager;
import com.zalterel.brivirel.networklib.RetrofitManager;

/**
 * The shared AbroadService (app API, on the abroad host) and AuthService (auth centre). Both are
 * made on first use; reset drops them, so the next call builds them on the host then current
 * (after login stores the user's host).
 */
public final class ApiClient {

    private static AbroadService abroadService;
    private static AuthService authService;

    private ApiClient() {
    }

    public static synchronized void init() {
        reset();
        getService();
    }

    public static synchronized void reset() {
        abroadService = null;
        authService = null;
    }

    public static String getBaseUrl() {
        return EnvironmentCnf.getInstance().getAbroadUrl();
    }

    public static synchronized AbroadService getService() {
        if (abroadService == null) {
            abroadService = RetrofitManager.getInstance().createService(getBaseUrl(), AbroadService.class);
        }
        return abroadService;
    }

    public static AbroadService getInstance() {
        return getService();
    }

    public static AbroadService getApi() {
        return getService();
    }

    public static AbroadService getAbroadService() {
        return getService();
    }

    public static AbroadService getUserService() {
        return getService();
    }

    public static synchronized AuthService getAuthService() {
        if (authService == null) {
            authService = AuthRetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAuthUrl(), AuthService.class);
        }
        return authService;
    }

    public static AuthService getDomainService() {
        return getAuthService();
    }
}
