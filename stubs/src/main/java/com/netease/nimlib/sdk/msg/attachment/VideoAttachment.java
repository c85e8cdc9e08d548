package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NetEase IM SDK's VideoAttachment (com.netease.nimlib.sdk.msg.attachment.VideoAttachment): a video sent with a message; its thumbnail is kept beside it.
 */
public class VideoAttachment extends FileAttachment {

    public String getThumbPathForSave() {
        return getPath() == null ? null : getPath() + ".thumb.jpg";
    }
}
