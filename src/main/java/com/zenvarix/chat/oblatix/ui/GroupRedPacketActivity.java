/*
 * Team-chat version of the red packet screen. Each request goes to the pocket API with the current
 * username, the session id and the packet id. The grab result goes to handleGrabResult and the
 * open result to handleDetailResult, while the detail result goes straight to the detail screen.
 * jumpToDetail starts the detail activity with the parsed detail and finishes, and
 * sendUnpackNotice stores a local custom message in the team session and adds it to the message
 * list.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;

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

public final class GroupRedPacketActivity extends BaseRedPacketActivity{
    @Override
    protected final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    final void initConfig(){

    }

    @Override
    protected final void sendUnpackNotice(){
        RedPackNotifAttachment attachment = new RedPackNotifAttachment();
        // is_self "1" selects the text for the current user; otherwise the text is formatted with
        // the packet's nickname. Both read detail, which handleDetailResult sets before this is
        // called.
        if(detail.is_self.equals("1")){
            attachment.setNotice(getString(StringIds.str_redpack_unpack_self));
        }
        else{
            attachment.setNotice(getString(StringIds.str_redpack_unpack_other, detail.nickname));
        }
        attachment.setRedpack_id(redPacketId);

        // local-only notice in the team chat, not counted as unread
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, attachment);
        // Marked as sent by the current account with success status, so the local message shows as
        // delivered.
        message.setFromAccount(SessionManager.getInstance().getYtxAccount());
        message.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);

        // Passing false for the notify flag keeps the SDK from telling message observers, which is
        // why the next call adds the message to the open list directly.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, System.currentTimeMillis());
        MessageListPanelHelper.getInstance().notifyAddMessage(message);
    }

    @Override
    protected final void initImmersionBar(){
        // Status and navigation bars both use colour C1 with dark icons and fitted windows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int statusBarColor = ColorRes.C1;
        int navBarColor = ColorRes.C1;
        boolean darkFont = true;
        boolean fitWindow = true;
        NumberFormatUtil.applyBarColors(immersionBar, statusBarColor, navBarColor, darkFont, fitWindow);
    }

    @Override
    protected final void requestOpen(){
        // Results are ignored once the screen is finishing; a failure stops the frame animation
        // that onClick started.
        doNetRequest(
                RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                .groupOpen(SessionManager.getInstance().getUsername(), sessionId, redPacketId),
                0, new OblatixCallBack.IRequestResponse(){
            @Override
            public final void onSuccess(Object obj){
                JSONObject response = (JSONObject)obj;
                if(!isFinishing()){
                    if(response!=null){
                        handleDetailResult(response);
                    }
                }
            }

            @Override
            public final void onFail(String s1, String s2, Object obj){
                JSONObject errorInfo = (JSONObject)obj;
                if(!isFinishing()){
                     // openAnimation is non-null here because onClick sets and starts it before
                     // calling requestOpen.
                     openAnimation.stop();
                }
            }
        });
    }

    @Override
    protected final void requestDetail(){
        // The status is not checked here: any non-null response is parsed and opened on the detail
        // screen. On failure the screen closes only if it was launched for detail, and otherwise
        // the card stays up.
        doNetRequest(
                RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                .groupDetail(SessionManager.getInstance().getUsername(), sessionId, redPacketId),
                StringIds.loading, false, new OblatixCallBack.IRequestResponse(){
            @Override
            public final void onSuccess(Object obj){
                JSONObject response = (JSONObject)obj;
                if(response!=null){
                    detail = JSON.toJavaObject(response, RedPacketSingleDetail.class);
                    jumpToDetail();
                }
            }

            @Override
            public final void onFail(String s1, String s2, Object obj){
                JSONObject errorInfo = (JSONObject)obj;
                if(gotoDetail){
                    finish();
                }
            }
        });
    }

    @Override
    protected final void jumpToDetail(){
        // Passing detail as an extra requires RedPacketSingleDetail to be Serializable or
        // Parcelable; the type extra is the fixed value 0.
        Intent intent = new Intent(this, RedPacketDetailAct.class);
        intent.putExtra("intent_red_packet_detail", detail);
        intent.putExtra("intent_red_packet_type", 0);
        startActivity(intent);
        // Finishing removes this pop-up from the back stack and, through the finish override,
        // skips the exit transition.
        finish();
    }

    @Override
    public final void requestGrab(){
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class)
                .grabredpacket(SessionManager.getInstance().getUsername(), sessionId, redPacketId),
                StringIds.loading, false, new OblatixCallBack.IRequestResponse(){
            @Override
            public final void onSuccess(Object obj){
                JSONObject response = (JSONObject)obj;
                if(response!=null){
                    handleGrabResult(response);
                }
            }

            @Override
            public final void onFail(String s1, String s2, Object obj){
                JSONObject errorInfo = (JSONObject)obj;
                finish();
            }
        });
    }
}
