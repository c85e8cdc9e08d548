package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's ChatRoomMessageExtension (com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension): what a chat-room message says of its sender.
 */
public class ChatRoomMessageExtension implements Serializable {
    private String senderNick;

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }
}
