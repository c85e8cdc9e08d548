package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.Observers;

import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's ChatRoomServiceObserver
 * (com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver): the observers of messages that
 * arrive in chat rooms, called on the main thread.
 */
public class ChatRoomServiceObserver {
    final Observers<List<ChatRoomMessage>> receiveMessage = new Observers<>();

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        receiveMessage.observe(observer, register);
    }

    /** Delivers messages that other members sent into a room (the stand-in has no server push). */
    public void deliver(List<ChatRoomMessage> messages) {
        receiveMessage.notify(messages);
    }
}
