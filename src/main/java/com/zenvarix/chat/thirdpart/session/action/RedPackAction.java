/*
 * Adds a red-packet action to the chat input panel. A click opens the group or the one-to-one send
 * screen, chosen by session type. When that screen returns successfully, its packet serial and
 * slogan become the id and title of a RedPackAttachment, and the attachment is sent as a custom IM
 * message in the current session. The send is also reported as an analytics event.
 */
package com.zenvarix.chat.thirdpart.session.action;

import app.common.StringUtils;

import android.app.Activity;
import android.content.Intent;

import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.ui.SendRedPacketAct;
import com.zenvarix.chat.oblatix.ui.P2pRedPacketActivity;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import app.res3.DrawableIds;
import app.res3.StringIds;

public class RedPackAction extends BaseAction {


    public RedPackAction() {
        super(DrawableIds.ic_chat_action_redpack, StringIds.chat_readpack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK builds and sends a message; a cancelled send screen posts nothing.
        if (resultCode == Activity.RESULT_OK) {
            RedPackAttachment attachment = new RedPackAttachment();
            attachment.redpack_id = data.getStringExtra("envelop_sn");
            attachment.title = data.getStringExtra("slogan");
            attachment.subTitle = getActivity().getString(StringIds.str_red_sub_title_hint);
            // The plain-text body is the fixed bracketed prefix with the slogan appended. The
            // attachment carries the id, title and subtitle.
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getContainer().sessionType, StringUtils.newBuilder("[返利红包]").append(attachment.getTitle()).toString(), attachment);
            sendMessage(message);
            MobclickAgent.onEvent(getActivity(), "sendRedPack");
        }
    }

    @Override
    public void onClick() {
        if (getContainer().sessionType == SessionTypeEnum.Team) {
            Intent intent = new Intent(getActivity(), SendRedPacketAct.class);
            intent.putExtra("intent_group_id", getAccount());
            // Both branches request the same code, so onActivityResult does not need to tell the
            // two screens apart.
            getActivity().startActivityForResult(intent, makeRequestCode(8));
            return;
        }
        // Session types other than Team and P2P fall through and open nothing.
        if (getContainer().sessionType == SessionTypeEnum.P2P) {
            Intent intent = new Intent(getActivity(), P2pRedPacketActivity.class);
            intent.putExtra("intent_account_id", getAccount());
            getActivity().startActivityForResult(intent, makeRequestCode(8));
            return;
        }

    }
}
