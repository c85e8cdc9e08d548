/*
 * Holds a chat room message and posts it on the default EventBus when run, so the post can be
 * scheduled on a Handler.
 */
package course.dialog;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

final class MessagePoster implements Runnable {
    final ChatRoomMessage message;

    MessagePoster(ChatRoomMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(this.message);
    }
}
