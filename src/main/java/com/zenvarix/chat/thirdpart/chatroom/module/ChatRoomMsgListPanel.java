package com.zenvarix.chat.thirdpart.chatroom.module;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvarix.chat.oblatix.imattach.ReplyAttachment;
import com.zenvarix.chat.thirdpart.chatroom.viewholder.ChatRoomMsgViewHolderBase;
import com.zenvarix.chat.thirdpart.chatroom.viewholder.ChatRoomMsgViewHolderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res3.LayoutRes;
import app.res8.ViewIds;
import chat.MessageHandler;

/**
 * The message list of a chat room, newest at the bottom: each message in its row, bound by the
 * holder ChatRoomMsgViewHolderFactory gives its type (text, reply, picture, video, notification,
 * red packet...). A tap on a row with nothing of its own to open selects its message (to mention
 * the sender), a long press on a text asks to reply to it.
 */
public class ChatRoomMsgListPanel implements ChatRoomMsgViewHolderBase.ViewHolderEventListener {
    public interface OnReplyListener {
        void onReplySelected(IMMessage message, String content);
    }

    private final Container container;
    private final RecyclerView listView;
    private final List<ChatRoomMessage> items = new ArrayList<>();
    private final MsgAdapter adapter;
    private OnReplyListener replyListener;
    private MessageHandler.OnMessageSelectedListener selectedListener;

    public ChatRoomMsgListPanel(Container container, View rootView) {
        this.container = container;
        this.listView = rootView.findViewById(ViewIds.recycler_msg);
        this.listView.setLayoutManager(new LinearLayoutManager(container.activity));
        this.adapter = new MsgAdapter(listView, items, this);
        this.listView.setAdapter(adapter);
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.replyListener = listener;
    }

    public void setOnMessageSelectedListener(MessageHandler.OnMessageSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Appends the messages of this room and scrolls to the newest.
     */
    public void onIncomingMessage(List<ChatRoomMessage> messages) {
        for (ChatRoomMessage message : messages) {
            if (container.account.equals(message.getSessionId())) {
                items.add(message);
            }
        }
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    public void onMsgSend(IMMessage message) {
        List<ChatRoomMessage> sent = new ArrayList<>();
        sent.add((ChatRoomMessage) message);
        onIncomingMessage(sent);
    }

    public void clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public int getMessageCount() {
        return items.size();
    }

    @Override
    public void onViewHolderClick(IMMessage message) {
        if (selectedListener != null) {
            selectedListener.onMessageSelected(message);
        }
    }

    @Override
    public void onViewHolderLongClick(IMMessage message) {
        if (replyListener != null) {
            replyListener.onReplySelected(message, contentOf(message));
        }
    }

    /**
     * A text message's text; a reply shows what was sent with it.
     */
    static String contentOf(IMMessage message) {
        if (!TextUtils.isEmpty(message.getContent())) {
            return message.getContent();
        }
        if (message.getAttachment() instanceof ReplyAttachment) {
            return ((ReplyAttachment) message.getAttachment()).sendContent;
        }
        return "";
    }

    /**
     * The room's rows: one view type per holder the factory lists, each row the message item
     * layout; the rows ask it for the long-press listener.
     */
    private static final class MsgAdapter extends BaseMultiItemFetchLoadAdapter<ChatRoomMessage, BaseViewHolder>
            implements ChatRoomMsgViewHolderBase.MsgList {
        private final Map<Class<? extends ChatRoomMsgViewHolderBase>, Integer> types = new HashMap<>();
        private final ChatRoomMsgViewHolderBase.ViewHolderEventListener listener;

        MsgAdapter(RecyclerView recyclerView, List<ChatRoomMessage> data, ChatRoomMsgViewHolderBase.ViewHolderEventListener listener) {
            super(recyclerView, data);
            this.listener = listener;
            for (Class<? extends ChatRoomMsgViewHolderBase> holder : ChatRoomMsgViewHolderFactory.getAllViewHolders()) {
                if (!types.containsKey(holder)) {
                    types.put(holder, types.size() + 1);
                    addItemType(types.get(holder), LayoutRes.nim_message_item, holder);
                }
            }
        }

        @Override
        protected int getViewType(ChatRoomMessage item) {
            return types.get(ChatRoomMsgViewHolderFactory.getViewHolderByType(item));
        }

        @Override
        protected String getItemKey(ChatRoomMessage item) {
            return item.getUuid();
        }

        @Override
        public ChatRoomMsgViewHolderBase.ViewHolderEventListener getEventListener() {
            return listener;
        }
    }
}
