package com.brarofen.abroad.adapter;

import app.util.DateUtils;

import android.text.TextUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.message.constant.MsgTopType;
import com.zenvarix.basic.SessionManager;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.MsgItem;

import app.messaging.MsgSwitchManager;

/**
 * Each bind resets every view it touches, because view holders are recycled between message types.
 */
public class MsgListAdapter extends BaseQuickAdapter {

    public MsgListAdapter(List<MsgItem> data) {
        super(R.layout.item_abroad_msg, data);
    }

    @Override
    protected final void convert(final BaseViewHolder helper, final Object item) {
        final MsgItem msgItem = (MsgItem) item;
        // time is in seconds and is multiplied by 1000 for milliseconds, e.g. 90 becomes 90000. In
        // this library, setGone(id, true) shows the view and false hides it.
        if (msgItem.time != 0) {
            helper.setGone(R.id.tv_msg_time, true);
            helper.setText(R.id.tv_msg_time,
                DateUtils.formatFriendlyTime(msgItem.time * 1000));
        } else {
            helper.setGone(R.id.tv_msg_time, false);
        }


        helper.setText(R.id.tv_msg_time,
            DateUtils.formatFriendlyTime(msgItem.time * 1000));
        if (!TextUtils.isEmpty(msgItem.content)) {
            helper.setGone(R.id.tv_msg_content, true);
            helper.setText(R.id.tv_msg_content, msgItem.content);
        } else {
            helper.setGone(R.id.tv_msg_content, false);
        }


        // The notice type always shows a numeric badge. Other types show only the prospect avatar
        // when their red-dot switch is on, and a numeric badge otherwise.
        if (msgItem.num > 0) {
            if (msgItem.type == MsgTopType.MSG_TOP_TYPE_NOTICE.getType()) {
                setUnreadBadge(helper, msgItem.num);
            } else {
                if (MsgSwitchManager.getInstance().isRedDotOn(msgItem.type)) {
                    helper.setGone(R.id.tipunread_tv, false);
                    helper.setGone(R.id.avatar_prospect_iv, true);
                } else {
                    setUnreadBadge(helper, msgItem.num);
                }
            }
        } else {
            helper.setGone(R.id.tipunread_tv, false);
            helper.setGone(R.id.avatar_prospect_iv, false);
        }

        // This runs after the generic block, so the per-type branches override the content, time
        // and badge state set above.
        switch (msgItem.type){
            // reply messages
            case 14:
                helper.setText(R.id.tv_msg_title, R.string.conver_reply_title);
                helper.setImageResource(R.id.iv_message_type, R.drawable.ic_a_reply);
                // For this type, content visibility follows time, not content. The badge count
                // comes from a per-user stored value rather than msgItem.num.
                if (msgItem.time != 0) {
                    helper.setGone(R.id.tv_msg_content, true);
                    helper.setText(R.id.tv_msg_content, msgItem.content);
                    helper.setGone(R.id.tv_msg_time, true);
                    helper.setText(R.id.tv_msg_time,
                            DateUtils.formatFriendlyTime(msgItem.time * 1000));
                    int unreadNum = SpUtil.getInt("sp_msg_unread_num" + SessionManager.getInstance().getUserId());
                    if (unreadNum != 0) {
                        helper.setGone(R.id.tipunread_tv, true);
                        // Counts above 99 are shown as "99", e.g. 250 becomes "99".
                        if (unreadNum > 99) {
                            helper.setText(R.id.tipunread_tv, "99");
                        } else {
                            helper.setText(R.id.tipunread_tv, "" + unreadNum);
                        }
                    } else {
                        helper.setGone(R.id.tipunread_tv, false);
                    }
                } else {
                    helper.setGone(R.id.tv_msg_content, false);
                    helper.setGone(R.id.tv_msg_time, false);
                }
                break;
            // online service
            case 100:
                helper.setText(R.id.tv_msg_title, R.string.str_online_server);
                helper.setGone(R.id.tv_msg_content, false);
                helper.setGone(R.id.tv_msg_time, false);
                helper.setImageResource(R.id.iv_message_type, R.drawable.po_service);
                break;
            default:
                MsgTopType msgTopType = MsgTopType.getEnumByType(msgItem.type);
                if (msgTopType != null) {
                    helper.setText(R.id.tv_msg_title, msgTopType.getStrId());
                    helper.setImageResource(R.id.iv_message_type, msgTopType.getDrawable());
                }else {
                    helper.setText(R.id.tv_msg_title, msgItem.title);
                }
                break;
        }
    }

    /**
     * Shows the count with the same 99 limit and hides the prospect avatar, so the two indicators
     * never show together.
     */
    private void setUnreadBadge(BaseViewHolder helper, int unreadNum) {
        if (unreadNum > 99) {
            helper.setText(R.id.tipunread_tv, "99");
        } else {
            helper.setText(R.id.tipunread_tv, "" + unreadNum);
        }
        helper.setGone(R.id.tipunread_tv, true);
        helper.setGone(R.id.avatar_prospect_iv, false);
    }
}
