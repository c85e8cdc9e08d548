package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's MsgStatusEnum (com.netease.nimlib.sdk.msg.constant.MsgStatusEnum): the delivery state of a message.
 */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
