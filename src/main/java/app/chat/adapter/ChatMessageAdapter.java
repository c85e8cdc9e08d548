/*
 * Maps chat-room history items to view types and decides which items show a time header. The
 * constructor registers every class from MessageItemTypes under numbered types, and getViewType
 * picks one by message type and attachment class. updateShowTimeItem walks a batch of messages and
 * records the timestamps of the items that should show a time in a shared set. It carries the
 * anchor item across calls in lastShowTimeItem, so later batches continue from where the previous
 * one stopped.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingEndAttachment;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRedPackNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.imattach.ReplyAttachment;
import com.zenvarix.chat.oblatix.model.ChatRoomHistoryMsgItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import app.chat.item.MessageItemTypes;
import app.chat.item.PictureMessageViewHolder;
import app.chat.item.RedPackMessageViewHolder;
import app.chat.item.RedPackNotificationViewHolder;
import app.chat.item.ReplyMessageViewHolder;
import app.chat.item.TextMessageViewHolder;
import app.chat.item.UnknownMessageViewHolder;
import app.chat.item.VideoMessageViewHolder;
import app.res3.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ChatMessageAdapter extends BaseMultiItemFetchLoadAdapter {
    /**
     * Holds the msgTimestamp of each item currently marked to show a time.
     */
    private HashSet<String> timestamps = new HashSet<>();
    private HashMap<Class, Integer> typeIndexMap = new HashMap<>();
    private ChatRoomHistoryMsgItem lastShowTimeItem;

    public ChatMessageAdapter(RecyclerView recyclerView, List<ChatRoomHistoryMsgItem> data) {
        super(recyclerView, data);
        int typeIndex = 0;
        // Type numbers start at 1 and follow the order of getItemTypes; every type shares the same
        // layout and differs only in its view holder class.
        for (Class itemClass : (ArrayList<Class>) (ArrayList) MessageItemTypes.getItemTypes()) {
            typeIndex++;
            addItemType(typeIndex, LayoutRes.nim_message_item, itemClass);
            typeIndexMap.put(itemClass, typeIndex);
        }
    }

    private void updateTimestamps(ChatRoomHistoryMsgItem item, boolean add) {
        if (add) {
            timestamps.add(item.msgTimestamp);
        } else {
            timestamps.remove(item.msgTimestamp);
        }
    }

    @Override
    protected final String getItemKey(Object item) {
        // Items are keyed by msgTimestamp, so two items with an equal timestamp string share a
        // key.
        return ((ChatRoomHistoryMsgItem) item).msgTimestamp;
    }

    /**
     * The checks run in order: text, image, video, any other non-custom type as unknown, then
     * custom attachments. The three notification attachments share one holder, and any other
     * custom attachment falls back to unknown.
     */
    @Override
    protected final int getViewType(Object item) {
        ChatRoomHistoryMsgItem msg = (ChatRoomHistoryMsgItem) item;
        if (msg.getMsgType() == MsgTypeEnum.text) {
            return typeIndexMap.get(TextMessageViewHolder.class).intValue();
        }
        if (msg.getMsgType() == MsgTypeEnum.image) {
            return typeIndexMap.get(PictureMessageViewHolder.class).intValue();
        }
        if (msg.getMsgType() == MsgTypeEnum.video) {
            return typeIndexMap.get(VideoMessageViewHolder.class).intValue();
        }
        if (msg.getMsgType() != MsgTypeEnum.custom) {
            return typeIndexMap.get(UnknownMessageViewHolder.class).intValue();
        }
        if (msg.getAttachment() instanceof ReplyAttachment) {
            return typeIndexMap.get(ReplyMessageViewHolder.class).intValue();
        }
        if (msg.getAttachment() instanceof RedPackAttachment) {
            return typeIndexMap.get(RedPackMessageViewHolder.class).intValue();
        }
        if (!(msg.getAttachment() instanceof ChatRoomRedPackNotifAttachment)
                && !(msg.getAttachment() instanceof ChatRoomRankingNotifAttachment)
                && !(msg.getAttachment() instanceof ChatRoomRankingEndAttachment)) {
            return typeIndexMap.get(UnknownMessageViewHolder.class).intValue();
        }
        return typeIndexMap.get(RedPackNotificationViewHolder.class).intValue();
    }

    /**
     * lastItem is the anchor, the most recent item that showed a time; fromStart drops the stored
     * anchor so the first non-notification message shows its time. Example: anchor at 10:00,
     * message at 10:03 gives 180000, which is hidden; message at 10:06 gives 360000, which shows
     * and becomes the new anchor. A negative interval from out-of-order input also lands in the
     * hidden branch.
     */
    public final void updateShowTimeItem(List<ChatRoomHistoryMsgItem> messages, boolean fromStart, boolean updateLast) {
        ChatRoomHistoryMsgItem lastItem = fromStart ? null : lastShowTimeItem;
        for (ChatRoomHistoryMsgItem msg : messages) {
            boolean showTime = false;
            boolean isNotificationOrOther = false;
            switch (msg.getMsgType()) {
                case notification:
                    isNotificationOrOther = true;
                    break;
            }
            // Notifications never show a time and never move the anchor.
            if (isNotificationOrOther) {
                updateTimestamps(msg, false);
            } else if (lastItem == null) {
                showTime = true;
                updateTimestamps(msg, true);
            } else {
                long lastTime = lastItem.getTime();
                long currentTime = msg.getTime();
                long interval = currentTime - lastTime;
                if (interval == 0) {
                    showTime = true;
                    updateTimestamps(msg, true);
                    // Unlike the other branches, this writes the stored anchor directly, whatever
                    // updateLast says.
                    lastShowTimeItem = msg;
                } else if (interval < 300000) {
                    // Less than five minutes since the last item that showed a time
                    showTime = false;
                    updateTimestamps(msg, false);
                } else {
                    showTime = true;
                    updateTimestamps(msg, true);
                }
            }
            if (showTime) {
                lastItem = msg;
            }
        }
        // With updateLast false, the anchor reached in this batch is discarded and the next call
        // starts from the old one.
        if (updateLast) {
            lastShowTimeItem = lastItem;
        }
    }
}
