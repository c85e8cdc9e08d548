package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's NotificationType (com.netease.nimlib.sdk.msg.constant.NotificationType): the kind of chat-room notification.
 */
public enum NotificationType {
    undefined, ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomInfoUpdated, ChatRoomMemberTempMuteAdd, ChatRoomRoomMuted, ChatRoomRoomDeMuted
}
