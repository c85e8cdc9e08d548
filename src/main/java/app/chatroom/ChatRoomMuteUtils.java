package app.chatroom;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.List;

/**
 * Reads chat-room mute notifications.
 */
public final class ChatRoomMuteUtils {
    private ChatRoomMuteUtils() {
    }

    /**
     * Whether a temporary-mute notification names the current user among its targets.
     */
    public static boolean isTempMute(ChatRoomMessage message) {
        if (!(message.getAttachment() instanceof ChatRoomNotificationAttachment)) {
            return false;
        }
        List<String> targets = ((ChatRoomNotificationAttachment) message.getAttachment()).getTargets();
        return targets != null && targets.contains(NimUIKit.getAccount());
    }
}
