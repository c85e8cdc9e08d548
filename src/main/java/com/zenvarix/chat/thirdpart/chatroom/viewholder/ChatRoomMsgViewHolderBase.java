package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.view.View;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message row of the chat room: a session message row with its sender's room nickname over it,
 * whose list may tell a listener of a tap or a long press on a message.
 */
public abstract class ChatRoomMsgViewHolderBase extends MsgViewHolderBase {

    /** Told of a tap or a long press on a message row. */
    public interface ViewHolderEventListener {
        void onViewHolderClick(IMMessage message);

        void onViewHolderLongClick(IMMessage message);
    }

    /** The chat room's message list as its rows see it: the long-press listener, or null. */
    public interface MsgList {
        ViewHolderEventListener getEventListener();
    }

    /** The row's item layout (id lay_item), or the row itself when it has none. */
    protected View lay_item;

    public ChatRoomMsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        View row = holder.getConvertView();
        View item = row.findViewById(R.id.lay_item);
        lay_item = item != null ? item : row;
        super.convert(holder, data, position, isScrolling);
    }

    /** A middle item shows no name. */
    @Override
    protected void setNameTextView() {
        if (isMiddleItem()) {
            super.setNameTextView();
        } else {
            ChatRoomViewHolderHelper.setNameTextView((ChatRoomMessage) message, nameTextView, nameIconView, context);
        }
    }

    /** A row with nothing of its own to open tells the list's listener. */
    @Override
    protected void onItemClick() {
        if (getMsgAdapter().getEventListener() != null) {
            getMsgAdapter().getEventListener().onViewHolderClick(message);
        }
    }

    /** The row's list; a list that takes no long presses gives no listener. */
    protected MsgList getMsgAdapter() {
        if (getAdapter() instanceof MsgList) {
            return (MsgList) getAdapter();
        }
        return () -> null;
    }
}
