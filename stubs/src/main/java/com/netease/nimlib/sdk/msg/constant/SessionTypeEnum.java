package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's SessionTypeEnum (com.netease.nimlib.sdk.msg.constant.SessionTypeEnum): the kind of conversation.
 */
public enum SessionTypeEnum {
    None, P2P, Team, System, ChatRoom
}
