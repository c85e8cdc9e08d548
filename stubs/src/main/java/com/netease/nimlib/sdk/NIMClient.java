package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's NIMClient (com.netease.nimlib.sdk.NIMClient): the entry of the
 * IM. There is no IM server here: the services keep their data in memory for this process, and the
 * login given at start-up (or later through AuthService) is taken as the current account.
 */
public class NIMClient {
    public static final int CODE_NOT_LOGGED_IN = 1000;
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static SDKOptions options;
    private static Context context;
    private static String currentAccount;
    private static StatusCode status = StatusCode.UNLOGIN;

    /** The app's start: a new process's SDK holds no messages, data or observers of an earlier one. */
    public static synchronized void init(Context context, LoginInfo info, SDKOptions options) {
        SERVICES.clear();
        config(context, info, options);
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
        if (info != null && info.getAccount() != null && info.getToken() != null) {
            currentAccount = info.getAccount();
            status = StatusCode.LOGINED;
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }

    public static String getSdkStorageDirPath() {
        if (options != null && options.sdkStorageRootPath != null) {
            return options.sdkStorageRootPath;
        }
        return context == null ? null : context.getFilesDir().getAbsolutePath() + "/nim";
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode statusCode) {
        status = statusCode;
    }

    public static String getCurrentAccount() {
        return currentAccount;
    }

    public static void setCurrentAccount(String account) {
        currentAccount = account;
    }

    public static boolean isLoggedIn() {
        return currentAccount != null;
    }
}
