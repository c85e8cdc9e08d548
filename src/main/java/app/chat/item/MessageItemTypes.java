/*
 * Lists the view-holder classes a chat list can use for its rows.
 */
package app.chat.item;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageItemTypes {
    public static final int DEFAULT_TYPE = 0;

    private static HashMap<Class<? extends MsgAttachment>, Class<? extends ChatMessageViewHolder>> typeRegistry =
            new HashMap<>();

    /**
     * Builds a new list on each call: registry values first, in unspecified HashMap order, then
     * seven built-in holders in fixed order. A class found in both places appears twice.
     */
    public static List<Class<? extends ChatMessageViewHolder>> getItemTypes() {
        List<Class<? extends ChatMessageViewHolder>> classList = new ArrayList<>();
        classList.addAll(typeRegistry.values());

        classList.add(UnknownMessageViewHolder.class);
        classList.add(TextMessageViewHolder.class);
        classList.add(PictureMessageViewHolder.class);
        classList.add(VideoMessageViewHolder.class);
        classList.add(ReplyMessageViewHolder.class);
        classList.add(RedPackMessageViewHolder.class);
        classList.add(RedPackNotificationViewHolder.class);

        return classList;
    }

}
