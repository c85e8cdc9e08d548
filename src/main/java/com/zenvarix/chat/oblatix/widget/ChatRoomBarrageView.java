/*
 * Shows one chat room red packet grab as a row of avatar, nickname and amount, filled from the
 * attachment of a chat room message.
 */
package com.zenvarix.chat.oblatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.imattach.ChatRoomRedPackNotifAttachment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import app.res3.IdRes;
import app.res3.LayoutRes;

import app.core.CommonUtils;

public class ChatRoomBarrageView extends RelativeLayout {

    private SimpleDraweeView avatarView;
    private TextView nicknameView;
    private TextView moneyView;

    public ChatRoomBarrageView(Context context) {
        this(context, null);
    }

    public ChatRoomBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(LayoutRes.view_chatroom_barrage, this);
        avatarView = findViewById(IdRes.sd_header);
        nicknameView = findViewById(IdRes.tv_nickname);
        moneyView = findViewById(IdRes.tv_grab_money);
    }

    public void setData(ChatRoomMessage redPackMessage) {
        // The message's attachment must be a ChatRoomRedPackNotifAttachment, or this cast throws
        // ClassCastException. The avatar URL is built from the attachment's userName.
        ChatRoomRedPackNotifAttachment attachment = (ChatRoomRedPackNotifAttachment) redPackMessage.getAttachment();
        avatarView.setImageURI(CommonUtils.getPersonAvatarUrl(attachment.userName, false));
        nicknameView.setText(attachment.nickName);
        moneyView.setText(attachment.money);
    }
}
