package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's MsgAttachmentParser (com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser): turns the JSON of a custom attachment back into its object.
 */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
