package com.netease.nim.uikit;

/**
 * Stand-in for the NIM UI kit's LoginSyncDataStatusObserver
 * (com.netease.nim.uikit.LoginSyncDataStatusObserver): whether the data sync after login has
 * finished.
 */
public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();
    private boolean synced;

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    public void reset() {
        synced = false;
    }

    public void onSynced() {
        synced = true;
    }

    public boolean isSynced() {
        return synced;
    }
}
