package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's MsgDirectionEnum (com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum): whether a message was sent or received.
 */
public enum MsgDirectionEnum {
    Out, In
}
