package com.zenvarix.chat.thirdpart.chatroom.action;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import ek.c_2;

/**
 * Keeps the sent red packet message and passes it to c_2.b().h when it runs.
 */
final class DelayedSendTask implements Runnable {
    final ChatRoomMessage message;

    @Override
    public final void run() {
        c_2.b().h(message);
    }

    DelayedSendTask(ChatRoomMessage msg) {
        super();
        message = msg;
    }
}
