package com.netease.nim.uikit.custom;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Stand-in for the NIM UI kit's DefaultUserInfoProvider
 * (com.netease.nim.uikit.custom.DefaultUserInfoProvider): gives the names of accounts from the
 * user-info cache.
 */
public class DefaultUserInfoProvider implements UserInfoProvider {
    private final Context context;

    public DefaultUserInfoProvider(Context context) {
        this.context = context;
    }
}
