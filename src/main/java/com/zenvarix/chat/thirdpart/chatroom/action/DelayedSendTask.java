package com.zenvarix.chat.thirdpart.chatroom.action;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the sent red packet message and passes it to EventBus.getDefault().h when it runs.
 */
final class DelayedSendTask implements Runnable {
    final ChatRoomMessage message;

    @Override
    public final void run() {
        EventBus.getDefault().post(message);
    }

    DelayedSendTask(ChatRoomMessage msg) {
        super();
        message = msg;
    }
}
