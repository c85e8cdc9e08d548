package com.netease.nim.uikit.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NIM UI kit's NimUserInfoCache (com.netease.nim.uikit.cache.NimUserInfoCache):
 * the names of accounts, as the app records them.
 */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    private final Map<String, String> names = new HashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public synchronized void putUserName(String account, String name) {
        names.put(account, name);
    }

    public synchronized String getUserName(String account) {
        return names.get(account);
    }

    /**
     * The recorded name, or the account itself when none is known.
     */
    public synchronized String getUserDisplayName(String account) {
        String name = names.get(account);
        return name == null || name.isEmpty() ? account : name;
    }

    public synchronized void clear() {
        names.clear();
    }
}
