/*
 * Passes a reply chosen in the chat-room message list to the fragment's input panel, with the
 * message and its string unchanged.
 */
package com.zenvarix.course.ui;

import com.zenvarix.chat.thirdpart.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nimlib.sdk.msg.model.IMMessage;

final class ReplyMsgListener implements ChatRoomMsgListPanel.OnReplyListener {
    ReplyMsgListener(ChatRoomMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReplySelected(IMMessage message, String str) {
        this.fragment.inputPanel.setReplyMessage(message, str);
    }

    final ChatRoomMessageFragment fragment;
}
