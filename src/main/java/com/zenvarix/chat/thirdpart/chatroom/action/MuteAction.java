/*
 * Toggles a room-wide mute through a confirmation dialog. The current state for each room lives in
 * MuteStateManager's mute map, which picks both the dialog texts and the direction of the toggle.
 * The map changes only after the server call succeeds, so a failed call keeps the old state, and
 * the next dialog offers the same action again.
 */
package com.zenvarix.chat.thirdpart.chatroom.action;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.netease.nim.uikit.session.actions.BaseAction;

import app.res3.DrawableIds;
import app.res3.ResStyle;
import app.res3.StringIds;

import app.chatroom.MuteStateManager;

public class MuteAction extends BaseAction {
    /**
     * Built on the first tap and reused. Its listener reads the mute map at confirm time, not at
     * build time.
     */
    private CommonTwoButtonDialog commonDialog;

    public MuteAction() {
        super(DrawableIds.ic_im_action_peak, StringIds.chat_mute);
    }

    @Override
    public void onClick() {
        if (commonDialog == null) {
            commonDialog = new CommonTwoButtonDialog(getActivity(), ResStyle.dialog_untran);
            commonDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    // Unboxes the map's Boolean, so the map must already hold an entry for this
                    // room, or this throws a NullPointerException.
                    if (MuteStateManager.getInstance().getMuteMap().get(getContainer().account)) {
                        gloabelMute(false);
                    } else {
                        gloabelMute(true);
                    }
                    commonDialog.dismiss();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        if (MuteStateManager.getInstance().getMuteMap().get(getContainer().account)) {
            commonDialog.setBodyText(StringIds.chat_room_close_mute);
            commonDialog.setOkText(StringIds.chat_room_close_mute_yes);
        } else {
            commonDialog.setBodyText(StringIds.chat_room_open_mute);
            commonDialog.setOkText(StringIds.chat_mute);
        }
        commonDialog.show();
    }

    private void gloabelMute(final boolean mute) {
        // Sends the room id, the session's YTX account and the wanted state as the string true or
        // false.
        RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).muteRoom(getContainer().account, SessionManager.getInstance().getYtxAccount(), mute ? "true" : "false")
                .enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The local map follows the server only on success; a failure leaves it untouched,
                // and onFail does nothing.
                MuteStateManager.getInstance().getMuteMap().put(getContainer().account, mute);
            }

            @Override
            public void onFail(String errorCode, String message, JSONObject data) {
            }
        });
    }
}
