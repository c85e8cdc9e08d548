/*
 * Chat room action for an exclusive red packet. A tap opens SpecialRedPacketSearchAct, and an OK
 * result becomes a custom message of red packet type 1 carrying the target account and amount. The
 * message is sent through the container's proxy, and 800 ms later the same message object is
 * posted on the default EventBus by DelayedSendTask.
 */
package com.zenvarix.chat.thirdpart.chatroom.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.ui.SpecialRedPacketSearchAct;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.res3.DrawableIds;
import app.res3.StringIds;

/***
 * 专属红包
 */
public class SpecialRedPacketAction extends BaseAction {

    private String className;

    public SpecialRedPacketAction(String className) {
        super(DrawableIds.im_chat_special_redpack_selector, StringIds.str_special_red_packet);
        this.className = className;
    }

    @Override
    public void onClick() {
        String account;
        // Outside chat room sessions, a tap does nothing.
        if (getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            Intent intent = new Intent(getActivity(), SpecialRedPacketSearchAct.class);
            account = getAccount();
            intent.putExtra("intent_chatrom_id", account);
            intent.putExtra("intent_chatrom_CLASSNAME ", className);
            getContainer();
            getActivity().startActivityForResult(intent, makeRequestCode(8));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are ignored. With OK, data must be non-null, since its extras are
        // read without checks.
        if (resultCode == Activity.RESULT_OK) {
            String envelop_sn = data.getStringExtra("envelop_sn");
            String slogan = data.getStringExtra("slogan");
            // 1.发起红包
            RedPackAttachment attachment = new RedPackAttachment();
            attachment.redpack_id = envelop_sn;
            attachment.title = slogan;
            // The subtitle, exclusive account and exclusive amount all come from result extras and
            // are null if the search screen did not set them.
            attachment.subTitle = data.getStringExtra("subTitle");
            attachment.redpackType = 1; // 专属红包
            attachment.exclusiveAccount = data.getStringExtra("exclusiveAccount");
            attachment.exclusiveAmount = data.getStringExtra("exclusiveAmount");

            final ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(getContainer().account, attachment);
            getContainer().proxy.sendMessage(message);

            // Handler() binds to the calling thread's looper, so the delayed post runs on that
            // thread after the send call has returned.
            new Handler().postDelayed(new DelayedSendTask(message), 800);
        }
    }
}
