/*
 * Inserts the sender's nickname as a chat-room mention into the fragment's input panel when a
 * message is selected, unless the current account sent it.
 */
package com.zenvarix.course.ui;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import chat.MessageHandler;

final class AitMemberListener implements MessageHandler.OnMessageSelectedListener {
    AitMemberListener(ChatRoomMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageSelected(IMMessage message) {
        // Messages from the logged-in account are ignored, so no self-mention is inserted.
        if (message.getFromAccount().equals(NimUIKit.getAccount())) {
            return;
        }
        // The cast requires a chat-room message; any other IMMessage type would throw
        // ClassCastException here.
        this.fragment.inputPanel.insertAitChatroomMember(MessageHelper.getInstance().getNickName((ChatRoomMessage) message, this.fragment.getContext()));
    }

    final ChatRoomMessageFragment fragment;
}
