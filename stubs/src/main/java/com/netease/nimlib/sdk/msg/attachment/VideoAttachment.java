package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/**
 * Stand-in for the NetEase IM SDK's VideoAttachment
 * (com.netease.nimlib.sdk.msg.attachment.VideoAttachment): a video sent with a message; its
 * thumbnail is kept beside it.
 */
public class VideoAttachment extends FileAttachment {

    public VideoAttachment() {
    }

    public VideoAttachment(File file, String displayName) {
        super(file, displayName);
    }

    public String getThumbPathForSave() {
        return getPath() == null ? null : getPath() + ".thumb.jpg";
    }
}
