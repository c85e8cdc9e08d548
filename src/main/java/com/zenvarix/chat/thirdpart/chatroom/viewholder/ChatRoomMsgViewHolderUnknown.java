package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import app.res3.LayoutRes;

/**
 * 未知消息: a message no holder is registered for, shown as a line saying it can't be shown.
 */
public class ChatRoomMsgViewHolderUnknown extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_unknown;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
