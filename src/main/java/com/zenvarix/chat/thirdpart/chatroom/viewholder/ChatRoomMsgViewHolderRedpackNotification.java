/*
 * Draws red-pack and ranking notification messages as a centered item with the layout's own
 * content, removing the base container's padding and binding no message data.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.res3.LayoutRes;

/**
 * 红包通知 收消息的 提示 界面
 */
public class ChatRoomMsgViewHolderRedpackNotification extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderRedpackNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_chatroom_redpacknotification;
    }

    @Override
    protected void inflateContentView() {
        // Padding is cleared once at inflate time, since nothing is bound per message.
        lay_item.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void bindContentView() {

    }

    /**
     * Returning true places this item in the middle rather than on either side.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }


}
