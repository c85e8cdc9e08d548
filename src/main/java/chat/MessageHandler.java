package chat;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What a chat message list hands on when the user picks a message.
 */
public final class MessageHandler {
    private MessageHandler() {
    }

    /**
     * A tap on a message; the chat room uses it to mention the message's sender.
     */
    public interface OnMessageSelectedListener {
        void onMessageSelected(IMMessage message);
    }
}
