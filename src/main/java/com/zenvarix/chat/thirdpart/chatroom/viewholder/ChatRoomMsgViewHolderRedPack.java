/*
 * Shows a red-pack message and handles tapping it to open the packet. A tap from a NORMAL_USER or
 * VISITOR account only shows a dialog that leads to the partner application route. Any other
 * account calls the open API, choosing a one-to-one or group endpoint by the attachment's
 * redpackType. A loading dialog covers the request. The parsed response is kept in
 * mRedPacketSingleDetail, which the success handlers and dialog builders then read. Each dialog is
 * created lazily on first use and reused on later taps by the same holder.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.dialog.RedPacketBestDialog;
import com.zenvarix.chat.oblatix.dialog.RedPacketNormalDialog;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.model.RedPacketSingleDetail;
import com.zenvarix.chat.oblatix.ui.RedPacketDetailAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.zenvarix.login.UserType;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.twitter.sdk.android.core.models.AppHelper;

import app.res3.DimenIds;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;

import app.router.RouterManager;

/**
 * 红包消息展示ViewHolder
 */

public class ChatRoomMsgViewHolderRedPack extends ChatRoomMsgViewHolderBase {

    private View lay_orange;
    private TextView tv_title;
    private TextView tv_hint;
    private View tv_small_title;
    /**
     * Filled only by a successful open response; handleRobSuccess, isLucky and both success
     * dialogs rely on it having been set first.
     */
    private RedPacketSingleDetail mRedPacketSingleDetail;
    private RedPacketNormalDialog mChatRoomRedpacketNormalDialog;
    private RedPacketBestDialog mChatRoomRedpacketBestDialog;
    private LoadingDialog request_dialog;
    private CommonTwoButtonDialog noRightForRedPacketDialog;

    public ChatRoomMsgViewHolderRedPack(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_redpack;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void bindContentView() {
        // Title and subtitle come straight from the attachment; a message without one returns
        // early and sets no text.
        RedPackAttachment attachment = (RedPackAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        tv_title.setText(attachment.getTitle());
        tv_hint.setText(attachment.subTitle);
    }

    @Override
    protected void inflateContentView() {
        lay_orange = this.findViewById(IdRes.lay_orange);
        tv_title = this.findViewById(IdRes.tv_title);
        tv_hint = this.findViewById(IdRes.tv_hint);
        tv_small_title = this.findViewById(IdRes.tv_small_title);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Both restricted user types get the same dialog, which is built once per holder and
        // reused; its body and button texts are set again before each show.
        if (UserType.NORMAL_USER == AppHelper.getUserType() || UserType.VISITOR == AppHelper.getUserType()) {
            if (noRightForRedPacketDialog == null) {
                noRightForRedPacketDialog = new CommonTwoButtonDialog(context, ResStyle.dialog_close_outside);
                noRightForRedPacketDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirm dismisses the dialog before navigating; cancel has no action in
                        // the listener.
                        noRightForRedPacketDialog.dismiss();
                        RouterManager.getInstance().build("/partner/applyparter").navigation();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
            noRightForRedPacketDialog.setBodyText("成为示例合作伙伴后即可参与抢红包");
            noRightForRedPacketDialog.setButtonTexts("去申请","取消");
            noRightForRedPacketDialog.show();
        } else {
            unpacketReq();
        }
    }

    /**
     * The loading dialog is shown before the attachment check, so the null branch must dismiss it
     * again. Both callbacks also dismiss it first, so it never outlives the request.
     */
    private void unpacketReq() {
        showRequestLoading(StringIds.loading);
        RedPackAttachment attachment = (RedPackAttachment) message.getAttachment();
        if (attachment == null) {
            dismissLoadingDialog();
            return;
        }

        (attachment.redpackType == 1
                ? RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                        .p2pOpen(SessionManager.getInstance().getUsername(), attachment.getRedpack_id())
                : RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                        .groupOpen(SessionManager.getInstance().getUsername(), message.getSessionId(), attachment.getRedpack_id()))
                .enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onFail(String code, String msg, JSONObject data) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(JSONObject data) {
                dismissLoadingDialog();

                mRedPacketSingleDetail = JSON.toJavaObject(data, RedPacketSingleDetail.class);

                // Status "2" goes to the success path and "0" shows the failure dialog with the
                // server's msg; any other status only closes the loading dialog.
                if (mRedPacketSingleDetail.status.equals("2")) {
                    handleRobSuccess();

                } else if (mRedPacketSingleDetail.status.equals("0")) {

                    showFailPacketDialog(mRedPacketSingleDetail.msg);
                }
            }
        });
    }

    private void handleRobSuccess() {

        // A type-1 packet, or a response with is_current 0, opens the detail activity with the
        // parsed detail, the packet type and a chat-room flag. Otherwise a dialog is shown, and it
        // depends on whether the current user is marked lucky.
        if (mRedPacketSingleDetail.is_current==0  || ((RedPackAttachment)message.getAttachment()).redpackType == 1) {

            Intent intent = new Intent(context, RedPacketDetailAct.class);
            intent.putExtra("intent_red_packet_detail", mRedPacketSingleDetail);
            intent.putExtra("intent_red_packet_type", ((RedPackAttachment)message.getAttachment()).redpackType);
            intent.putExtra("intent_is_chatroom",true);
            context.startActivity(intent);

        }else {

            if (isLucky()) {
                showLuckPacketSuccessDialog();
            } else {
                showRedPacketSuccessDialog();
            }
        }
    }

    /**
     * True as soon as any entry in the response list has is_lucky "1" and a username equal to the
     * session user; an empty list gives false.
     */
    private boolean isLucky() {
        for (int i = 0; i < mRedPacketSingleDetail.list.size(); i++) {
            if (mRedPacketSingleDetail.list.get(i).is_lucky.equals("1") && mRedPacketSingleDetail.list.get(i).username.equals(SessionManager.getInstance().getUsername())) {
                return true;
            }
        }
        return false;
    }

    private void showLuckPacketSuccessDialog() {
        if (mChatRoomRedpacketBestDialog == null) {
            mChatRoomRedpacketBestDialog = new RedPacketBestDialog(context);
        }
        // The span covers only the unit character appended after the amount, shrinking it to
        // FONT_10. For open_amount "5.20" (length 4) the span runs from index 4 to 5, which is
        // exactly that character.
        String sourceString = mRedPacketSingleDetail.open_amount + "元";
        SpannableString spannableString = new SpannableString(sourceString);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(DimenIds.FONT_10)),
                (mRedPacketSingleDetail.open_amount).length(),
                (mRedPacketSingleDetail.open_amount).length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mChatRoomRedpacketBestDialog.setMoney(spannableString);
        mChatRoomRedpacketBestDialog.show();
    }

    /**
     * Shares the normal dialog instance with the success path; showNoAmount sets the failure
     * message before show.
     */
    private void showFailPacketDialog(String msg) {

        if (mChatRoomRedpacketNormalDialog == null) {
            mChatRoomRedpacketNormalDialog = new RedPacketNormalDialog(context);
        }
        mChatRoomRedpacketNormalDialog.showNoAmount(msg);

        mChatRoomRedpacketNormalDialog.show();

    }


    private void showRedPacketSuccessDialog() {

        if (mChatRoomRedpacketNormalDialog == null) {
            mChatRoomRedpacketNormalDialog = new RedPacketNormalDialog(context);
        }

        // Same amount formatting as the lucky dialog, so the unit character alone is drawn at
        // FONT_10.
        String sourceString = mRedPacketSingleDetail.open_amount + "元";
        SpannableString spannableString = new SpannableString(sourceString);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(DimenIds.FONT_10)),
                (mRedPacketSingleDetail.open_amount).length(),
                (mRedPacketSingleDetail.open_amount).length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mChatRoomRedpacketNormalDialog.showAmount(spannableString);
        mChatRoomRedpacketNormalDialog.show();
    }

    public void dismissLoadingDialog() {
        if (request_dialog != null && request_dialog.isShowing()) {
            request_dialog.dismiss();
        }
    }

    /**
     * A dialog already showing is dismissed before being shown again, and one LoadingDialog
     * instance is reused. The back key cannot close it, which leaves dismissal to the request
     * callbacks; any exception while showing is printed and ignored.
     */
    protected void showRequestLoading(int hintContent) {
        try {
            if (request_dialog != null && request_dialog.isShowing()) {
                request_dialog.dismiss();
            }
            if (request_dialog == null) {
                request_dialog = new LoadingDialog(context, ResStyle.OblatixDialog);
            }

            request_dialog.show();
            request_dialog.showMessage(hintContent);
            request_dialog.setBackDismissible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
