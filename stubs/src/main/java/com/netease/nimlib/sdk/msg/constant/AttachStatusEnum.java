package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's AttachStatusEnum (com.netease.nimlib.sdk.msg.constant.AttachStatusEnum): the transfer state of an attachment.
 */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
