/*
 * Routes a tapped push message and then closes at once. The extra_msg_data extra holds JSON whose
 * data field is a MsgInfo, and visitors are sent to a login route instead. For a signed-in user,
 * the message list is refreshed and the message marked read in the background, and an event is
 * logged. The user is then sent either to the message's androidJumpTo route or to the
 * SingleTypeMsgAct list for its top type. finish runs on every path, and setContentView is never
 * called.
 */
package com.brivirel.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.login.model.MessageStatusDesc;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.constant.MsgTopType;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.model.MsgInfo;
import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import app.config.AppConfigUtils;
import app.router.RouterManager;
import app.core.RouterHelper;
import keyword.SystemMessageSync;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;

/**
  * 消息推送路由实现
 */
@Route(path = "/message/pushroute")
public class PushMsgRouterAct extends BaseActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String extData = intent.getStringExtra("extra_msg_data");
        if (!TextUtils.isEmpty(extData)) {
            if (com.twitter.sdk.android.core.models.AppHelper.isVisitor()) {
                String actionName = "/login/enter";
                // Abroad builds use a separate login route.
                if (AppConfigUtils.isAbroad()) {
                    actionName = "/abroad/login/enter";
                }
                RouterManager.getInstance().build(actionName).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            } else {
                try {
                    // Only JSONException is caught; an empty data field opens nothing, and the
                    // activity still finishes.
                    JSONObject msgData = JSON.parseObject(extData);
                    String dataStr = msgData.getString("data");
                    if (!TextUtils.isEmpty(dataStr)) {
                        MsgInfo info = JSON.parseObject(dataStr, MsgInfo.class);

                        // This starts before navigation; its result arrives later through the
                        // network callback and does not change where the user goes.
                        fetchAndMarkRead(info.message_id);

                        // The event name is a fixed prefix plus the message id, so id 42 logs
                        // "170000_42".
                        String logName = "170000_" + info.message_id;
                        DCLogHelper.eventLog(logName);

                        if (info.extJson != null
                                && !TextUtils.isEmpty(info.extJson.androidJumpTo)) {
                            // A bad route path is swallowed, so nothing opens and the activity
                            // simply finishes.
                            try {
                                RouterHelper.toPostcard(info.extJson.androidJumpTo).navigation(this,
                                        new PushRouteCallback(this));
                            } catch (RouterPathException ex) {
                                // ignore this exception
                            }
                        } else {
                            MsgTopType topType =
                                    MsgTopType.getEnumByType(info.message_top_type);
                            // A top type with no matching enum value falls back to the system
                            // message list.
                            if (topType != null) {
                                SingleTypeMsgAct.start(this, topType.getType(),
                                        getString(topType.getStrId()));
                            } else {
                                topType = MsgTopType.MSG_TOP_TYPE_SYSYTEM;
                                SingleTypeMsgAct.start(this, topType.getType(),
                                        getString(topType.getStrId()));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        finish();
    }

    /**
     * Refetches the message status list and then marks one message read. Abroad builds query by
     * user id through ApiClient, and other builds post action getAllAdviceList to the store URL.
     * Either reply's list field is parsed into MessageStatusDesc items, written into the session's
     * adviceList when that object exists, and synced through SystemMessageSync. The mark-read call
     * goes to the mall gateway with the username only after the list fetch succeeds, so a failed
     * fetch also skips marking the message read.
     */
    public final void fetchAndMarkRead(String messageId) {
        Call<BaseResult> call;
        if (AppConfigUtils.isAbroad()) {
            call = ApiClient.getService().queryMsgList(SessionManager.getInstance().getUserId());
        } else {
            ApiService service = RetrofitManager.getInstance()
                    .createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            HashMap<String, String> args = new HashMap<>();
            args.put("action", "getAllAdviceList");
            call = service.post(args);
        }

        doNetRequest(call, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject result = (JSONObject) response;
                ArrayList<MessageStatusDesc> msgList =
                        (ArrayList<MessageStatusDesc>) JSON.parseArray(result.getString("list"),
                                MessageStatusDesc.class);
                // The list replaces the cached one only when adviceList is already present; it is
                // never created here.
                if (SessionManager.getInstance().getInitInfo().adviceList != null) {
                    SessionManager.getInstance().getInitInfo().adviceList.list = msgList;
                }

                SystemMessageSync.syncMessageDescriptions(msgList);

                // An empty message id skips the mark-read request.
                if (!TextUtils.isEmpty(messageId)) {
                    RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                            .markMsgReadedById(messageId, SessionManager.getInstance().getUsername())
                            .enqueue(new MarkReadCallback());
                }
            }

            @Override
            public void onFail(String code, String msg, Object response) {

            }
        });
    }
}
