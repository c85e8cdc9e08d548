package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Stand-in for the NetEase IM SDK's AuthService (com.netease.nimlib.sdk.auth.AuthService): login and logout. There is no IM server here: a login with an account and a token is accepted as that account.
 */
public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        AbortableFuture<LoginInfo> future = new AbortableFuture<>();
        if (info == null || android.text.TextUtils.isEmpty(info.getAccount()) || android.text.TextUtils.isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            future.fail(302);
            return future;
        }
        NIMClient.setCurrentAccount(info.getAccount());
        setStatus(StatusCode.LOGINED);
        future.succeed(info);
        return future;
    }

    public void logout() {
        NIMClient.setCurrentAccount(null);
        setStatus(StatusCode.UNLOGIN);
    }

    private static void setStatus(StatusCode status) {
        NIMClient.setStatus(status);
        NIMClient.getService(AuthServiceObserver.class).onlineStatus.notify(status);
    }
}
