package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import com.zenvarix.chat.oblatix.dialog.WatchMessagePictrueDlg;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.res3.LayoutRes;

/**
 * 图片消息: the picture's thumbnail; a tap shows the picture.
 */
public class ChatRoomMsgViewHolderPicture extends ChatRoomMsgViewHolderThumbBase {

    public ChatRoomMsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_picture;
    }

    @Override
    protected void onItemClick() {
        new WatchMessagePictrueDlg(context, message).show();
    }

    /**
     * A picture is its own thumbnail.
     */
    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }
}
