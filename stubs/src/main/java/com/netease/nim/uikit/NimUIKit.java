package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NIM UI kit's NimUIKit (com.netease.nim.uikit.NimUIKit): the kit's entry: the
 * current account, login, the registered message view holders, filters and listeners, the
 * customizations every one-to-one and every team conversation get, and the start of conversations: starting one
 * marks it as the chatting one and sends the intent ACTION_START_SESSION with its account, type and
 * customization, which the conversation screen (session.activity.MessageActivity, in the manifest)
 * handles.
 */
public final class NimUIKit {
    public static final String ACTION_START_SESSION = "com.netease.nim.uikit.START_SESSION";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_SESSION_TYPE = "type";
    public static final String EXTRA_CUSTOMIZATION = "customization";
    public static final String EXTRA_BACK_TO_CLASS = "backToClass";
    public static final String EXTRA_ANCHOR = "anchor";

    private static Context context;
    private static String account;
    private static CustomPushContentProvider customPushContentProvider;
    private static SessionEventListener sessionListener;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;
    private static Class<?> tipMsgViewHolder;
    private static final Map<Class<? extends MsgAttachment>, Class<?>> MSG_VIEW_HOLDERS = new HashMap<>();

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static AbortableFuture<LoginInfo> doLogin(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void clearCache() {
        account = null;
        TeamDataCache.getInstance().clear();
        NimUserInfoCache.getInstance().clear();
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<?> viewHolder) {
        MSG_VIEW_HOLDERS.put(attach, viewHolder);
    }

    public static Class<?> getMsgItemViewHolder(Class<? extends MsgAttachment> attach) {
        return MSG_VIEW_HOLDERS.get(attach);
    }

    public static void registerTipMsgViewHolder(Class<?> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static Class<?> getTipMsgViewHolder() {
        return tipMsgViewHolder;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamSessionCustomization = customization;
    }

    public static void startP2PSession(Context context, String account) {
        startChatting(context, account, SessionTypeEnum.P2P, commonP2PSessionCustomization, null, null);
    }

    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null, null);
    }

    /**
     * anchorUuid names the message the conversation is to show first.
     */
    public static void startTeamSession(Context context, String tid, String anchorUuid) {
        start(context, tid, SessionTypeEnum.Team, commonTeamSessionCustomization, null, anchorUuid);
    }

    public static void startTeamSession(Context context, String tid, Class<?> backToClass, IMMessage anchor) {
        startChatting(context, tid, SessionTypeEnum.Team, commonTeamSessionCustomization, backToClass, anchor);
    }

    public static void startChatting(Context context, String account, SessionTypeEnum sessionType, SessionCustomization customization, Class<?> backToClass, IMMessage anchor) {
        start(context, account, sessionType, customization, backToClass, anchor == null ? null : anchor.getUuid());
    }

    private static void start(Context context, String account, SessionTypeEnum sessionType, SessionCustomization customization, Class<?> backToClass, String anchorUuid) {
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
        Intent intent = new Intent(ACTION_START_SESSION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization);
        if (anchorUuid != null) {
            intent.putExtra(EXTRA_ANCHOR, anchorUuid);
        }
        if (backToClass != null) {
            intent.putExtra(EXTRA_BACK_TO_CLASS, backToClass);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
