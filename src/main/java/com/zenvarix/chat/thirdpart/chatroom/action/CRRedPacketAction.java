/*
 * Chat room input action for sending a red packet. A tap opens SendRedPacketAct2 for the current
 * room, and an OK result becomes a custom red packet message sent to that room, followed by an
 * analytics event.
 */
package com.zenvarix.chat.thirdpart.chatroom.action;

import android.app.Activity;
import android.content.Intent;

import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.ui.SendRedPacketAct2;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.umeng.analytics.MobclickAgent;

import app.res3.DrawableIds;
import app.res3.StringIds;

public class CRRedPacketAction extends BaseAction {
    private String className;

    public CRRedPacketAction(String className) {
        super(DrawableIds.ic_chat_action_redpack, StringIds.chat_readpack);
        this.className = className;
    }

    @Override
    public void onClick() {
        String account;
        // Outside chat room sessions, a tap does nothing.
        if (getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            Intent intent = new Intent(getActivity(), SendRedPacketAct2.class);
            account = getAccount();
            intent.putExtra("intent_chatrom_id", account);
            intent.putExtra("intent_chatrom_CLASSNAME ", className);
            // Started for a result so that onActivityResult below receives envelop_sn and slogan.
            getActivity().startActivityForResult(intent, makeRequestCode(8));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择完红包后发送红包消息
        if (resultCode == Activity.RESULT_OK) {
            String account;
            String envelop_sn = data.getStringExtra("envelop_sn");
            String slogan = data.getStringExtra("slogan");
            // 1.发起红包
            RedPackAttachment attachment = new RedPackAttachment();
            attachment.redpack_id = envelop_sn;
            attachment.title = slogan;
            // The subtitle here comes from a fixed string resource, while the special packet
            // action takes it from the result.
            attachment.subTitle = getActivity().getString(StringIds.str_red_sub_title_hint);
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(getAccount(), attachment);
            sendMessage(message);
            account = "sendRedPack";
            MobclickAgent.onEvent(getActivity(), account);
        }
    }
}
