package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's MsgAttachment (com.netease.nimlib.sdk.msg.attachment.MsgAttachment): the attachment of a custom or file message, written as JSON.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
