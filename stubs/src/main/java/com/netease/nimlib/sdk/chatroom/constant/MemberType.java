package com.netease.nimlib.sdk.chatroom.constant;

/**
 * Stand-in for the NetEase IM SDK's MemberType
 * (com.netease.nimlib.sdk.chatroom.constant.MemberType): a chat-room member's role, with the value
 * it is stored under.
 */
public enum MemberType {
    UNKNOWN(-2), GUEST(-1), NORMAL(0), CREATOR(1), ADMIN(2);

    private final int value;

    MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
