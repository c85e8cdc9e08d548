/*
 * One-to-one red packet screen built on BaseRedPacketActivity, whose inherited views, packet id,
 * session id, detail field and request helper it uses. The open, grab and detail requests each
 * call the pocket API with the logged-in username and the packet id. Open and grab replies go to
 * the inherited result handlers. A detail reply is mapped and opens the detail page, which then
 * closes this screen. sendUnpackNotice writes a local custom message into the P2P session and
 * shows it in the open message list.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.RedPackNotifAttachment;
import com.zenvarix.chat.oblatix.model.RedPacketSingleDetail;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.common.NumberFormatUtil;
import app.res3.ColorRes;
import app.res3.StringIds;

public final class RedPacketSingleActivity extends BaseRedPacketActivity {
    protected final void bindViews() {
        super.bindViews();
        // Single packets hide the detail button; jumpToDetail opens the detail page once
        // requestDetail succeeds.
        detailButton.setVisibility(View.GONE);
        descriptionView.setText(StringIds.str_single_red_packet_description);
    }

    final void initConfig() {

    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected final void requestOpen() {
        // The open request passes 0 where grab and detail pass a loading string and false. Its
        // failure handler stops the open animation only while the screen is still alive.
        doNetRequest(RetrofitManager.getInstance().
                createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).
                p2pOpen(SessionManager.getInstance().getUsername(), redPacketId), 0, new OblatixCallBack.IRequestResponse() {

            @Override
            public void onFail(String code, String msg, Object object) {
                JSONObject jsonObject = (JSONObject) object;
                if (!isFinishing()) {
                    openAnimation.stop();
                }
            }

            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // A null reply or a closing screen drops the result, and the animation is not
                // stopped here.
                if (!isFinishing() && (jsonObject != null)) {
                    handleDetailResult(jsonObject);
                }
            }
        });
    }

    final void jumpToDetail() {
        Intent packetSingleIntent = new Intent(this, RedPacketDetailAct.class);
        // RedPacketDetailAct receives the mapped detail and type 1. Finishing afterwards means
        // back from the detail page does not return to this screen.
        packetSingleIntent.putExtra("intent_red_packet_detail", detail);
        packetSingleIntent.putExtra("intent_red_packet_type", 1);
        startActivity(packetSingleIntent);
        finish();
    }

    protected final void initImmersionBar() {//初始化沉浸式
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorRes.C1, ColorRes.C1, true, true);
    }

    public final void requestGrab() {
        doNetRequest(RetrofitManager.getInstance().
                createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).
                p2pGrap(SessionManager.getInstance().getUsername(),
                        redPacketId), StringIds.loading, false, new OblatixCallBack.IRequestResponse() {

            @Override
            public void onFail(String code, String msg, Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // Any grab failure closes the screen.
                finish();
            }

            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // A null success reply is dropped with no feedback, and the screen stays open.
                if (jsonObject != null) {
                    handleGrabResult(jsonObject);
                }
            }
        });
    }

    final void sendUnpackNotice() {
        RedPackNotifAttachment attachment = new RedPackNotifAttachment();
        // The notice text uses detail.nickname, so detail must already be set before this call.
        attachment.setNotice(getString(StringIds.str_redpack_unpack_other, detail.nickname));
        attachment.setRedpack_id(redPacketId);
        IMMessage protocolMsg = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P,
                attachment);
        // The message is marked as sent from the current IM account with success status, so it
        // shows as a finished message rather than one awaiting delivery.
        protocolMsg.setFromAccount(SessionManager.getInstance().getYtxAccount());
        protocolMsg.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        // Unread counting is off, so this notice does not raise the session's unread count.
        config.enableUnreadCount = false;
        protocolMsg.setConfig(config);
        // The message is only stored in the local database, stamped with the current time. The
        // next line pushes it into the open message list so the chat shows it at once.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(protocolMsg, false,
                System.currentTimeMillis());
        MessageListPanelHelper.getInstance().notifyAddMessage(protocolMsg);
    }

    protected final void requestDetail() {
        doNetRequest(RetrofitManager.getInstance().
                createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).
                p2pDetail(SessionManager.getInstance().getUsername(),
                        redPacketId), StringIds.loading, false, new OblatixCallBack.IRequestResponse() {

            @Override
            public void onFail(String code, String msg, Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // A failed detail lookup closes the screen only when gotoDetail is set; otherwise
                // the screen stays as it is.
                if (gotoDetail) {
                    finish();
                }
            }

            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                if (jsonObject != null) {
                    // FastJSON maps the reply onto RedPacketSingleDetail. The result is stored in
                    // detail before the jump, because jumpToDetail passes that field on.
                    detail = JSON.toJavaObject(jsonObject, RedPacketSingleDetail.class);
                    jumpToDetail();
                }
            }
        });
    }
}
