package com.zenvarix.chat.thirdpart.chatroom.module;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.imattach.ReplyAttachment;
import com.zenvarix.chat.thirdpart.chatroom.viewholder.ChatRoomMsgViewHolderRedPack;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutRes;
import app.res8.ViewIds;
import chat.MessageHandler;

/**
 * The message list of a chat room: one row per message, "nickname: text", newest at the bottom.
 * A tap on a row selects its message (to mention the sender), a long press asks to reply to it.
 * A red packet takes the chat room's red packet row, whose tap opens the packet.
 */
public class ChatRoomMsgListPanel {
    public interface OnReplyListener {
        void onReplySelected(IMMessage message, String content);
    }

    private final Container container;
    private final RecyclerView listView;
    private final List<ChatRoomMessage> items = new ArrayList<>();
    private OnReplyListener replyListener;
    private MessageHandler.OnMessageSelectedListener selectedListener;

    public ChatRoomMsgListPanel(Container container, View rootView) {
        this.container = container;
        this.listView = rootView.findViewById(ViewIds.recycler_msg);
        this.listView.setLayoutManager(new LinearLayoutManager(container.activity));
        this.listView.setAdapter(new MessageAdapter());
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
        listView.getAdapter().notifyDataSetChanged();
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
        listView.getAdapter().notifyDataSetChanged();
    }

    public int getMessageCount() {
        return items.size();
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

    private final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_RED_PACK = 1;

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getAttachment() instanceof RedPackAttachment ? TYPE_RED_PACK : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_RED_PACK) {
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.nim_message_item, parent, false));
            }
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ChatRoomMessage message = items.get(position);
            if (holder instanceof BaseViewHolder) {
                new ChatRoomMsgViewHolderRedPack(null).convert((BaseViewHolder) holder, message, position, false);
                return;
            }
            final String content = contentOf(message);
            ((TextView) holder.itemView).setText(MessageHelper.getInstance().getNickName(message, container.activity) + ": " + content);
            holder.itemView.setOnClickListener(v -> {
                if (selectedListener != null) {
                    selectedListener.onMessageSelected(message);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (replyListener != null) {
                    replyListener.onReplySelected(message, content);
                }
                return replyListener != null;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
