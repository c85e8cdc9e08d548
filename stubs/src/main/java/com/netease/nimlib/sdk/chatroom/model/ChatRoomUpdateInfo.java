package com.netease.nimlib.sdk.chatroom.model;

/**
 * Stand-in for the NetEase IM SDK's ChatRoomUpdateInfo (com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo): the chat-room fields to change.
 */
public class ChatRoomUpdateInfo {
    private String announcement;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }
}
