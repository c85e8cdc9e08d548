/*
 * Red-packet message row. It binds the title from the RedPackAttachment and sets the small title's
 * padding by message direction. A tap first checks the grab-red-packet right from the session init
 * info. Without that right, a single-button dialog says so. Otherwise the packet id and session id
 * open the one-to-one or the group red-packet screen, chosen by session type.
 */
package com.zenvarix.chat.thirdpart.session.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.ui.GroupRedPacketActivity;
import com.zenvarix.chat.oblatix.ui.RedPacketSingleActivity;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;

/**
 * 自定义红包消息
 */

public class RedPackMsgViewHolder extends MsgViewHolderBase {

    private View lay_orange;
    private TextView tv_title;
    private View tv_small_title;
    /**
     * Created on the first tap that lacks the right, then reused. Its body and button text are set
     * again before every show.
     */
    private CommonTwoButtonDialog noRightForRedPacketDialog;

    public RedPackMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_redpack;
    }

    @Override
    protected void inflateContentView() {
        lay_orange = findViewById(IdRes.lay_orange);
        tv_title = findViewById(IdRes.tv_title);
        tv_small_title = findViewById(IdRes.tv_small_title);
    }

    @Override
    protected void bindContentView() {
        RedPackAttachment attachment = (RedPackAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        // Received rows pad the small title 5dp on the left and sent rows 5dp on the right. Both
        // paddings are set on every bind, because a recycled view may carry the other side's
        // value.
        if (isReceivedMessage()) {
            tv_small_title.setPadding(ScreenUtil.dip2px(5), 0, 0, 0);
        } else {
            tv_small_title.setPadding(0, 0, ScreenUtil.dip2px(5), 0);
        }
        tv_title.setText(attachment.getTitle());

    }

    /**
     * Returning 0 for both sides sets no bubble selector, unlike the link row, which supplies one
     * for each side.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }


    @Override
    protected void onItemClick() {
        super.onItemClick();
        // This check runs before the attachment is read, so the dialog appears even for a message
        // with no attachment.
        if (!SessionManager.getInstance().getInitInfo().hasGrabRedPacketRight()) {
            if (null == noRightForRedPacketDialog) {
                noRightForRedPacketDialog = new CommonTwoButtonDialog(context, ResStyle.dialog_close_outside);
                // Confirm only dismisses the dialog; cancel does nothing.
                noRightForRedPacketDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        noRightForRedPacketDialog.dismiss();
                    }
                });
                noRightForRedPacketDialog.setOkOnly(true);
            }
            noRightForRedPacketDialog.setBodyText("暂无该权限");
            noRightForRedPacketDialog.setOkText(StringIds.ok);
            noRightForRedPacketDialog.show();
            return;
        }
        RedPackAttachment attachment = (RedPackAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        // Sessions other than P2P and Team open nothing. Both screens get the packet id and
        // session id under the same extra keys.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            Intent i = new Intent(context, RedPacketSingleActivity.class);
            i.putExtra("intent_red_packet", attachment.getRedpack_id());
            i.putExtra("intent_session_id", message.getSessionId());
            context.startActivity(i);
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            Intent i = new Intent(context, GroupRedPacketActivity.class);
            i.putExtra("intent_red_packet", attachment.getRedpack_id());
            i.putExtra("intent_session_id", message.getSessionId());
            context.startActivity(i);
        }
    }
}
