/*
 * Ends a live course from the chat room after a confirmation dialog. Confirming shows a loading
 * dialog and calls the finish-course API with the course id and the room account. Only after that
 * succeeds does it update the room's extension data to mark the live as ended and post a text tip
 * to the room. Every outcome, including a failure of either step, closes the loading dialog;
 * cancel does nothing here.
 */
package com.zenvarix.chat.thirdpart.chatroom.action;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.LoadingDialog;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.res3.DrawableIds;
import app.res3.ResStyle;
import app.res3.StringIds;

import api.ApiServiceManager;

import java.util.HashMap;

/**
 * The type Finish live action.
 */
public class FinishLiveAction extends BaseAction {
    public static final String KEY_EXT_LIVE_END = "chatroom_live_status";
    /**
     * Created on first use and reused for every later finish attempt.
     */
    private LoadingDialog loadingProgressDialog;
    private String mCourseId;

    public FinishLiveAction(String courseId) {
        super(DrawableIds.icon_end_live, StringIds.chat_finish_live);
        this.mCourseId = courseId;
    }

    @Override
    public void onClick() {
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(getActivity(), ResStyle.dialog_untran);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public void onConfirmClick() {
                finishLive();
                // The confirmation dialog is dismissed right after the request starts, while the
                // loading dialog shows progress.
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.setBodyText(StringIds.chat_finish_live_alert);
        dialog.setOkText(StringIds.chat_finish_live);
        dialog.show();
    }

    private void finishLive() {
        showLoading();
        ApiServiceManager.getInstance().getStorePieApiService().finishLiveCourse(mCourseId, getContainer().account)
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        updateRoomInfo();
                    }

                    @Override
                    public void onFail(String errorCode, String message, final JSONObject o) {
                        closeLoading();
                    }
                });
    }

    private void updateRoomInfo() {
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        HashMap<String, Object> ext = new HashMap<>();
        // Per-room key: for room account 123 it is status_sb123, stored with the value false.
        String key = new StringBuilder().append("status_sb").append(getContainer().account).toString();
        ext.put(key, false);

        // Marks the live as ended; the value is the string 1, not a number.
        ext.put(KEY_EXT_LIVE_END, "1");
        // The room info object is left empty, so only the extension map carries changes; the third
        // argument is passed as true.
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(getContainer().account, info, true, ext)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Sent only after the room update succeeds, through the container's proxy
                        // for this room.
                        IMMessage tip = ChatRoomMessageBuilder.createChatRoomTextMessage(getContainer().account, "直播已结束，感谢大家观看！");
                        getContainer().proxy.sendMessage(tip);
                        closeLoading();
                    }

                    @Override
                    public void onFailed(int i) {
                        closeLoading();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        closeLoading();
                    }
                });
    }

    /**
     * Show loading.
     */
    private void showLoading() {
        // A dialog that is showing is dismissed first and then shown again. Only one instance is
        // ever created.
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingDialog(getActivity(), ResStyle.OblatixDialog);
        }
        loadingProgressDialog.show();
        loadingProgressDialog.showMessage(StringIds.loading);
    }

    /**
     * Close loading.
     */
    public void closeLoading() {
        // Does nothing when no dialog was created or it is already hidden, so each callback path
        // can call it.
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }
}
