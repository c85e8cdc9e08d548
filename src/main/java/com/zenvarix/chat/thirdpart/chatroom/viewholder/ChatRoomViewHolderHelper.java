/*
 * Fills a chat room message's sender row with a nickname, a fixed grey color and an optional icon.
 * Notification messages leave the row untouched.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import app.res3.ColorRes;

import java.util.Map;

public class ChatRoomViewHolderHelper {

    private static void setNameIconView(ChatRoomMessage message, ImageView ivNameIcon) {
        // The icon is hidden when there is no remote extension or it lacks a "type" key.
        Map<String, Object> ext = message.getRemoteExtension();
        if (ext != null && ext.containsKey("type")) {
        } else {
            ivNameIcon.setVisibility(View.GONE);
        }
    }

    public static void setNameTextView(ChatRoomMessage message, TextView nameTextView, ImageView ivNameIcon, Context context) {
        if (message.getMsgType() == MsgTypeEnum.notification) {
            return;
        }

        // 设置昵称
        if (message.getChatRoomMessageExtension() != null) {
            // Uses the nickname the sender attached to this message when the chat room extension
            // is present.
            nameTextView.setText(message.getChatRoomMessageExtension().getSenderNick());
        } else {
            // Without that extension, the name is looked up in the local user info cache by sender
            // account.
            String name = NimUserInfoCache.getInstance().getUserName(message.getFromAccount());
            nameTextView.setText(name);
        }

        nameTextView.setTextColor(context.getResources().getColor(ColorRes.color_black_ff999999));
        // The name view is made visible explicitly, since for notification messages the method
        // returns before reaching this line.
        nameTextView.setVisibility(View.VISIBLE);

        setNameIconView(message, ivNameIcon);
    }

}
