package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's ChatRoomNotificationAttachment
 * (com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment): the attachment of a chat-
 * room notification message.
 */
public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final Map<String, Object> extension;
    private final List<String> targets;

    public ChatRoomNotificationAttachment(NotificationType type, Map<String, Object> extension) {
        this(type, extension, null);
    }

    public ChatRoomNotificationAttachment(NotificationType type, Map<String, Object> extension, List<String> targets) {
        this.type = type;
        this.extension = extension;
        this.targets = targets;
    }

    /** The accounts the notification is about (who joined, who was muted ...). */
    public List<String> getTargets() {
        return targets;
    }

    public NotificationType getType() {
        return type;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type + "\"}";
    }
}
