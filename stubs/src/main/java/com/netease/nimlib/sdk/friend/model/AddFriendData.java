package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.VerifyType;

/**
 * Stand-in for the NetEase IM SDK's AddFriendData (com.netease.nimlib.sdk.friend.model.AddFriendData): a friend request.
 */
public class AddFriendData {
    private final String account;
    private final VerifyType verifyType;
    private final String msg;

    public AddFriendData(String account, VerifyType verifyType, String msg) {
        this.account = account;
        this.verifyType = verifyType;
        this.msg = msg;
    }

    public String getAccount() {
        return account;
    }

    public VerifyType getVerifyType() {
        return verifyType;
    }

    public String getMsg() {
        return msg;
    }
}
