package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's SystemMessageStatus (com.netease.nimlib.sdk.msg.constant.SystemMessageStatus): how a system message (such as a team application) was answered.
 */
public enum SystemMessageStatus {
    init, passed, declined, ignored, expired
}
