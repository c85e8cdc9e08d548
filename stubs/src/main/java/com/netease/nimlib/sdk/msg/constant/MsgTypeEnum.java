package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's MsgTypeEnum (com.netease.nimlib.sdk.msg.constant.MsgTypeEnum): the kind of message.
 */
public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, notification, tip, custom
}
