package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.Observers;

/**
 * Stand-in for the NetEase IM SDK's AuthServiceObserver (com.netease.nimlib.sdk.auth.AuthServiceObserver): the observers of the login state.
 */
public class AuthServiceObserver {
    final Observers<StatusCode> onlineStatus = new Observers<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.observe(observer, register);
    }
}
