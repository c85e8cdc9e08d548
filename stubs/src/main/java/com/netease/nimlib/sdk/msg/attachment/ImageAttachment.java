package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/**
 * Stand-in for the NetEase IM SDK's ImageAttachment
 * (com.netease.nimlib.sdk.msg.attachment.ImageAttachment): an image sent with a message.
 */
public class ImageAttachment extends FileAttachment {

    public ImageAttachment() {
    }

    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
    }

    /**
     * Nothing is scaled down here: the thumbnail is the image file itself.
     */
    public String getThumbPath() {
        return getPath();
    }
}
