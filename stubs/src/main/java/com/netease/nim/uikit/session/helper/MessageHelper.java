package com.netease.nim.uikit.session.helper;

import android.content.Context;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UI kit's MessageHelper (com.netease.nim.uikit.session.helper.MessageHelper):
 * names of senders, and the tip left where a message was revoked.
 */
public class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The sender's nickname in the chat room, else the name the user-info cache knows.
     */
    public String getNickName(ChatRoomMessage message, Context context) {
        if (message.getChatRoomMessageExtension() != null && message.getChatRoomMessageExtension().getSenderNick() != null) {
            return message.getChatRoomMessageExtension().getSenderNick();
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount());
    }

    /**
     * A revoked message leaves a tip in its conversation saying who took it back.
     */
    public void onRevokeMessage(IMMessage item) {
        if (item == null) {
            return;
        }
        String name = item.getSessionType() == SessionTypeEnum.Team
                ? TeamDataCache.getInstance().getDisplayNameWithoutMe(item.getSessionId(), item.getFromAccount())
                : NimUserInfoCache.getInstance().getUserDisplayName(item.getFromAccount());
        IMMessage tip = MessageBuilder.createTextMessage(item.getSessionId(), item.getSessionType(), name + " revoked a message");
        tip.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, item.getTime());
        MessageListPanelHelper.getInstance().notifyAddMessage(tip);
    }
}
