package com.netease.nimlib.sdk.chatroom.constant;

/**
 * Stand-in for the NetEase IM SDK's MemberType (com.netease.nimlib.sdk.chatroom.constant.MemberType): a chat-room member's role.
 */
public enum MemberType {
    UNKNOWN, GUEST, NORMAL, CREATOR, ADMIN
}
