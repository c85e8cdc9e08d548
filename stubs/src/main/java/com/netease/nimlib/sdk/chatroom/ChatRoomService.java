package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

/**
 * Stand-in for the NetEase IM SDK's ChatRoomService (com.netease.nimlib.sdk.chatroom.ChatRoomService): the chat rooms: their announcements and messages, kept in memory.
 */
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatRoomService {
    private final Map<String, String> announcements = new HashMap<>();
    private final Map<String, List<ChatRoomMessage>> messages = new HashMap<>();
    private final Set<String> entered = new HashSet<>();

    public synchronized void enterChatRoom(String roomId) {
        entered.add(roomId);
    }

    public synchronized InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean needNotify, Map<String, Object> notifyExtension) {
        if (info.getAnnouncement() != null) {
            announcements.put(roomId, info.getAnnouncement());
        }
        return InvocationFuture.success(null);
    }

    public synchronized String getAnnouncement(String roomId) {
        return announcements.get(roomId);
    }

    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        if (message.getFromAccount() == null) {
            message.setFromAccount(NIMClient.getCurrentAccount());
        }
        List<ChatRoomMessage> list = messages.get(message.getSessionId());
        if (list == null) {
            list = new ArrayList<>();
            messages.put(message.getSessionId(), list);
        }
        list.add(message);
        message.setStatus(MsgStatusEnum.success);
        return InvocationFuture.success(null);
    }

    public synchronized List<ChatRoomMessage> getMessages(String roomId) {
        List<ChatRoomMessage> list = messages.get(roomId);
        return list == null ? new ArrayList<ChatRoomMessage>() : new ArrayList<>(list);
    }

    public synchronized void exitChatRoom(String roomId) {
        entered.remove(roomId);
    }
}
