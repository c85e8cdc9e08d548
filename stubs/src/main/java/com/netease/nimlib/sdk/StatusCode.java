package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's StatusCode (com.netease.nimlib.sdk.StatusCode): the login state.
 */
public enum StatusCode {
    INVALID(0), UNLOGIN(1), NET_BROKEN(2), CONNECTING(3), LOGINING(4), SYNCING(5), LOGINED(6), KICKOUT(7), PWD_ERROR(9);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
