/*
 * Shows a chat room video message through the thumbnail base class, with no bubble background on
 * either side. A tap opens the video player activity for this message. When only the local video
 * file exists, thumbFromSourceFile extracts a frame into the path the attachment gives for saving
 * thumbnails.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.session.activity.SydeTroWatchVideoActivity;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

import app.res3.LayoutRes;

public class ChatRoomMsgViewHolderVideo extends ChatRoomMsgViewHolderThumbBase {

    public ChatRoomMsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_video;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }


    @Override
    protected void onItemClick() {
        SydeTroWatchVideoActivity.start(context, message);
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // Assumes the message carries a VideoAttachment; any other type makes this cast throw.
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String thumb = attachment.getThumbPathForSave();
        boolean success = BitmapDecoder.extractThumbnail(path, thumb);
        // Null reports a failed extraction, so no thumbnail path is returned.
        return success ? thumb : null;
    }
}
