/*
 * Shows a centred chat notice about a red packet and turns the last "红包" in its text into a
 * tappable link. Tapping the link opens the single or group red-packet screen for that packet,
 * chosen by the message's session type. The link class is an inner class, so it reads the holder's
 * current message and context at the moment of the tap, not when the text was bound.
 */
package com.zenvarix.chat.thirdpart.session.viewholder;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.imattach.RedPackNotifAttachment;
import com.zenvarix.chat.oblatix.ui.GroupRedPacketActivity;
import com.zenvarix.chat.oblatix.ui.RedPacketSingleActivity;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;

/**
 * 红包通知
 */
public class RedPackNotifViewHolder extends MsgViewHolderBase {
    protected TextView notificationTextView;

    public RedPackNotifViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_redpack_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = view.findViewById(IdRes.message_item_redpack_notification_label);
    }

    @Override
    protected void bindContentView() {
        RedPackNotifAttachment attachment = (RedPackNotifAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
        String notice = attachment.getNotice();
        // Holders are recycled, so the label is cleared first; otherwise a null or empty notice
        // would leave the previous message's text showing.
        notificationTextView.setText("");
        // With an empty or null notice the label is left empty.
        if (!TextUtils.isEmpty(notice)) {
            // Only the last occurrence is linked; for "A领取了你的红包" the index is 6.
            int index = notice.lastIndexOf("红包");
            if (index != -1) {
                SpannableStringBuilder sb = new SpannableStringBuilder(notice);
                ClickableSpan clickableSpan = new RedPackSpan();
                // The span covers the two characters of the word, for example 6 to 8 in the notice
                // above. EXCLUSIVE_INCLUSIVE lets text inserted right after the word join the
                // link.
                sb.setSpan(clickableSpan, index, index + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                notificationTextView.setText(sb);
            } else {
                notificationTextView.setText(notice);
            }
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    /**
     * As a non-static inner class, it uses the message and context of the holder as they are at
     * click time.
     */
    private class RedPackSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            RedPackNotifAttachment attachment = (RedPackNotifAttachment) message.getAttachment();
            // Session types other than P2P and Team make the tap do nothing. Both branches send
            // the same packet id, session id and detail flag.
            if (message.getSessionType() == SessionTypeEnum.P2P) {
                Intent i = new Intent(context, RedPacketSingleActivity.class);
                i.putExtra("intent_red_packet", attachment.getRedpack_id());
                i.putExtra("intent_session_id", message.getSessionId());
                i.putExtra("intent_goto_detail", true);
                context.startActivity(i);
            } else if (message.getSessionType() == SessionTypeEnum.Team) {
                Intent i = new Intent(context, GroupRedPacketActivity.class);
                i.putExtra("intent_red_packet", attachment.getRedpack_id());
                i.putExtra("intent_session_id", message.getSessionId());
                i.putExtra("intent_goto_detail", true);
                context.startActivity(i);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The link colour comes from a colour resource, and the default link underline is
            // turned off.
            ds.setColor(context.getResources().getColor(ColorRes.red_packet_get_hint));
            ds.setUnderlineText(false);
        }
    }

}
