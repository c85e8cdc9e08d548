/*
 * Maps a chat-room message to the ViewHolder class that should draw it. Text messages always get
 * the text holder, and attachment messages are looked up in a static registry keyed by attachment
 * class. The registry is filled in a static block when the class loads and can be extended through
 * register. On a miss, the lookup climbs the attachment's type hierarchy before falling back to
 * the unknown holder. getAllViewHolders lists the classes the adapter must know about.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingEndAttachment;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRedPackNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.imattach.ReplyAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天室消息项展示ViewHolder工厂
 */
public class ChatRoomMsgViewHolderFactory {

    // view holders
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends ChatRoomMsgViewHolderBase>>
            viewHolders = new HashMap<>();

    /**
     * Finds the next type to try during lookup. The direct superclass is preferred when it is
     * itself a MsgAttachment, otherwise the first implemented interface that is one; null ends the
     * search.
     */
    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> clazz) {

        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass)) {
            return (Class<? extends MsgAttachment>) superClass;
        }

        Class<?>[] interfaces = clazz.getInterfaces();
        for (int i = 0, len = interfaces.length; i < len; i++) {
            Class<?> interfaceClz = interfaces[i];
            if (MsgAttachment.class.isAssignableFrom(interfaceClz)) {
                return (Class<? extends MsgAttachment>) interfaceClz;
            }
        }

        return null;
    }

    /**
     * HashMap put semantics: registering the same attachment class again replaces the earlier
     * holder, so later calls override the defaults set in the static block.
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends ChatRoomMsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    static {
        // One notification holder serves the red-pack notification and both ranking attachments,
        // so those three keys share a value.
        register(ChatRoomNotificationAttachment.class, ChatRoomMsgViewHolderNotification.class);//nim 的通知消息-用于列表展示
        register(ImageAttachment.class, ChatRoomMsgViewHolderPicture.class);//图片消息
        register(VideoAttachment.class, ChatRoomMsgViewHolderVideo.class);//视频消息

        register(ReplyAttachment.class, ChatRoomMsgViewHolderReply.class);//自定义 引用消息 的展示

        register(RedPackAttachment.class, ChatRoomMsgViewHolderRedPack.class);
        register(ChatRoomRedPackNotifAttachment.class, ChatRoomMsgViewHolderRedpackNotification.class);
        register(ChatRoomRankingNotifAttachment.class, ChatRoomMsgViewHolderRedpackNotification.class);
        register(ChatRoomRankingEndAttachment.class, ChatRoomMsgViewHolderRedpackNotification.class);
    }

    /**
     * 获取所有的 自定义 消息的展示
     */
    public static List<Class<? extends ChatRoomMsgViewHolderBase>> getAllViewHolders() {
        // Registry values come first, in HashMap iteration order, followed by the fixed entries.
        // Some fixed entries repeat classes already present among the values, and the unknown and
        // text holders are only added here.
        List<Class<? extends ChatRoomMsgViewHolderBase>> list = new ArrayList<>();
        list.addAll(viewHolders.values());
        list.add(ChatRoomMsgViewHolderUnknown.class);  //未知消息
        list.add(ChatRoomMsgViewHolderBaseText.class);//文本消息
        list.add(ChatRoomMsgViewHolderPicture.class);
        list.add(ChatRoomMsgViewHolderVideo.class);

        list.add(ChatRoomMsgViewHolderReply.class);
        list.add(ChatRoomMsgViewHolderRedPack.class);

        list.add(ChatRoomMsgViewHolderRedpackNotification.class);

        return list;
    }

    /**
     * 获取特定消息类型的展示ViewHolder
     */
    public static Class<? extends ChatRoomMsgViewHolderBase> getViewHolderByType(ChatRoomMessage message) {
        Class<? extends ChatRoomMsgViewHolderBase> viewHolder = null;
        // Text messages are decided by type alone and never consult the attachment registry.
        if (message.getMsgType() == MsgTypeEnum.text) {
            viewHolder = ChatRoomMsgViewHolderBaseText.class;
        } else if (message.getAttachment() != null) {
            Class<? extends MsgAttachment> msgAttachment = message.getAttachment().getClass();
            // Walks up the hierarchy until a registered class is found. An unregistered subclass
            // of ImageAttachment, for example, misses on its own class, then getSuperClass yields
            // ImageAttachment and the picture holder is returned.
            do {
                viewHolder = viewHolders.get(msgAttachment);
                if (viewHolder != null || msgAttachment == null) {
                    break;
                }

                msgAttachment = getSuperClass(msgAttachment);
            } while (msgAttachment != null);
        }

        // Covers a null attachment, an attachment whose whole chain is unregistered, and any
        // non-text message without a match.
        if (viewHolder == null) {
            viewHolder = ChatRoomMsgViewHolderUnknown.class;
        }

        return viewHolder;
    }
}
