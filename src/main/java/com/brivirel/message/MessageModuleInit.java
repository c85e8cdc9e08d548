/*
 * Sets up the messaging SDK for the application and wires app-side reactions to its events.
 * initialize stores the Application and builds login info and SDK options. It then either
 * initializes the SDK and, in the main process only, runs startServices, or, for a non-overseas
 * build without recorded privacy consent, only configures the SDK. startServices prepares caches,
 * pinyin search, the UI kit and push, and registerAppNotify subscribes observers for system
 * messages, received messages, recent contacts and custom notifications. Custom notifications are
 * dispatched on a JSON type field to red packet notices, message alerts, a log upload job or a
 * start of InitparamsIntentService.
 */
package com.brivirel.message;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import androidx.camera.core.impl.v_2;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.base.CacheTimeManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.detector.upload.UploadDetectorResultWork;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.host.ServerUrlTable;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.InitparamsIntentService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.RedPackNotifAttachment;
import com.zenvarix.chat.thirdpart.session.SessionHelper;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.contact.core.query.IMPinYin;
import com.netease.nim.uikit.custom.DefaultUserInfoProvider;
import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.netease.nim.uikit.recent.OblatixCloudHelper;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appinit.AppInitializer;
import app.res2.DrawableIds;
import org.greenrobot.eventbus.EventBus;
import app.chat.util.ChatUtils;
import app.config.AppConfigUtils;
import app.core.CommonUtils;
import app.core.ImageUtils;
import app.core.NotificationHelper;
import event.MessageRefreshEvent;
import app.pinyin.PinyinUtil;
import pinyindict.PolyphoneDict;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.AppDirs;
import app.util.FileUtils;
import app.voice.VoiceMessageHandler;

public  final class MessageModuleInit {

    /**
     * Both fields are set by initialize before anything else runs; buildSdkOptions and the custom
     * notification handler read them.
     */
    Application application;
    NotificationHelper appHelper;
    /**
     * Handed to the SDK through buildSdkOptions; it returns null for every text hook.
     */
    private MessageNotifierCustomization notifierCustomization = new EmptyNotifierCustomization();

    /**
     * Logs every system message's content, then keeps only ApplyJoinTeam messages. These are
     * appended to pendingSystemMessages, which is created on the first such message.
     */
    private Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        public void onEvent(SystemMessage systemMessage) {
            AppHelper.logD("MessageModuleInit", "systemMessage content:" + systemMessage.getContent());

            if (systemMessage.getType() != SystemMessageType.ApplyJoinTeam) {
                return;
            }
            if (MessageModuleInit.this.pendingSystemMessages == null) {
                MessageModuleInit.this.pendingSystemMessages = new ArrayList<>();
            }

            MessageModuleInit.this.pendingSystemMessages.add(systemMessage);
        }
    };
    /**
     * The wall-clock time at which registerAppNotify ran. Type 2 notifications that arrive in the
     * foreground raise alerts only once more than 10 seconds have passed since then.
     */
    long startTime;
    /**
     * Registered for received messages; each batch it gets triggers refreshRecentContacts.
     */
    private RecentContactObserver messageObserver = new RecentContactObserver(this);

    private ArrayList<SystemMessage> pendingSystemMessages;

    private RecentContactCacheUpdater recentContactObserver = RecentContactCacheUpdater.INSTANCE;

    /**
     * Sets the launcher badge to the unread count stored under "pref_unreadmsg_num" plus the user
     * id (or 0 with no logged-in user), added to ChatUtils' unread total. For example, 3 stored
     * and 5 in chat gives a badge of 8. The list handed over by RecentContactObserver is then
     * passed to OblatixCloudHelper.
     */
    public static void refreshRecentContacts(MessageModuleInit moduleInit, List recentContacts) {
        int oblatixUnReadNumCount = 0;

        if (SessionManager.getInstance().getUserInfo() != null) {
            oblatixUnReadNumCount = SpUtil.getInt("pref_unreadmsg_num" + SessionManager.getInstance().getUserId());
        }

        int counts = oblatixUnReadNumCount + ChatUtils.getUnreadTotal();

        CommonUtils.setBadgeCount(moduleInit.application, counts);

        OblatixCloudHelper.updateRecentContactOblatixCloud(recentContacts);
    }

    /**
     * Asks the store server for the nicknames of all cached friend accounts in one POST, with the
     * ids sent as a JSON array in user_name. Nothing is sent when the list is null or empty. The
     * reply is handled by FriendListCallBack.
     */
    public static void fetchFriendNicknames(MessageModuleInit moduleInit) {
        List<String> userIdList = FriendDataCache.getInstance().getMyFriendAccounts();

        if (userIdList != null && !userIdList.isEmpty()) {
            String[] users = userIdList.toArray(new String[0]) ;

            ApiService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);

            Map<String, String> reqs = new ReqHashMap<>();

            reqs.put("action", "getUserNickName");
            reqs.put("user_name", JSON.toJSONString(users));

            apiService.post(reqs).enqueue(new FriendListCallBack());
        }
    }

    /**
     * Passes ChatUtils.getMemberDisplayName of each member, in list order, to
     * ImageUtils.prefetchImage; groupMembers must not be null.
     */
    static void cacheGroupMembers(MessageModuleInit moduleInit, ArrayList<GroupMember> groupMembers) {
        int i = 0;
        for (; i < groupMembers.size(); ++i) {
            ImageUtils.prefetchImage(ChatUtils.getMemberDisplayName(groupMembers.get(i)));
        }
    }


    /**
     * Returns credentials only when a user is logged in and both the account and ytx_password are
     * non-empty; in that case it also sets the account on NimUIKit. Otherwise it logs a warning
     * and returns null, which goes straight into NIMClient.init or config.
     */
    private LoginInfo buildLoginInfo() {
        if (SessionManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(SessionManager.getInstance().getYtxAccount()) && !TextUtils.isEmpty(SessionManager.getInstance().getUserInfo().ytx_password)) {
            String account = SessionManager.getInstance().getYtxAccount();
            NimUIKit.setAccount(account);
            return new LoginInfo(SessionManager.getInstance().getYtxAccount(), SessionManager.getInstance().getUserInfo().ytx_password);

        }else{
            AppHelper.logW("MessageModuleInit","im logininfo is null");
            return null;
        }

    }

    private SDKOptions buildSdkOptions() {

        SDKOptions options = new SDKOptions();
        // The app key is always the appKeys entry at RELEASE_NORMAL's position in the enum,
        // whichever environment is active.
        options.appKey = ServerUrlTable.appKeys[EnvironmentCnf.AbroadHost.RELEASE_NORMAL.ordinal()];

       StatusBarNotificationConfig config = new StatusBarNotificationConfig();
       config.notificationSmallIconId = DrawableIds.ic_launcher;
        config.notificationColor = application.getResources().getColor(GroupSearchActivity.color_notification);

        // A standard android.resource URI pointing at the raw resource named msg in this package.
        config.notificationSound = "android.resource://" + application.getPackageName() + "/raw/msg";
        config.ledARGB = -0xff0100;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        options.statusBarNotificationConfig = config;
        options.sdkStorageRootPath = AppDirs.appRootDir + "/nim";
        options.preloadAttach = true;
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        options.userInfoProvider = new DefaultUserInfoProvider(application);
        options.messageNotifierCustomization = notifierCustomization;
        options.sessionReadAck = true;
        MixPushConfig mixPushConfig = new MixPushConfig();
        mixPushConfig.xmAppId = "YOUR_XIAOMI_APP_ID";
        mixPushConfig.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        mixPushConfig.xmCertificateName = "BriviRelMiPush";
        // Huawei push is configured only for non-overseas builds and FCM only for overseas ones;
        // the Xiaomi, OPPO and vivo entries are always set.
        if (!AppConfigUtils.isOverseas()) {
            mixPushConfig.hwAppId = "YOUR_HUAWEI_APP_ID";
            mixPushConfig.hwCertificateName = "BriviRelHWPush";
        }
        mixPushConfig.oppoAppId = "YOUR_OPPO_APP_ID";
        mixPushConfig.oppoAppKey = "YOUR_OPPO_APP_KEY";
        mixPushConfig.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        mixPushConfig.oppoCertificateName = "BriviRelOppoPush";
        mixPushConfig.vivoCertificateName = "BriviRelVivoPush";
        if (AppConfigUtils.isOverseas()) {
            mixPushConfig.fcmCertificateName = "BriviRelFCMPush";
        }
        options.mixPushConfig = mixPushConfig;
        options.disableAwake = true;

        return options;
    }

    /**
     * Called from initialize only in the main process, after the SDK is initialized. Steps run in
     * this order: push handler, AppInitializer, then the team and friend load hooks (non-overseas
     * only), the pinyin dictionaries, NimUIKit.init, session registration, the push content
     * provider, and finally the observers. Mix push is enabled last if it was off.
     */
    public final void startServices() {
        NIMPushClient.registerMixPushMessageHandler(new MixPushClickHandler());
        AppInitializer.getInstance().attach(this.application);
        if (!AppConfigUtils.isOverseas()) {
            TeamDataCache.getInstance().registerTeamLoadedObserver(new TeamsLoadedObserver(this));
            FriendDataCache.getInstance().setFriendDataLoaded(new v_2(this, 2));
        }
        IMPinYin.init(this.application);
        IMPinYin.validate();
        PinyinUtil.PinyinUtilBuilder builder = PinyinUtil.builder();
        builder.addPolyphoneDict(PolyphoneDict.getInstance(this.application));
        PinyinUtil.init(builder);
        NimUIKit.init(this.application);
        SessionHelper.register();
        NimUIKit.setCustomPushContentProvider(new MessagePushContentProvider());
        this.registerAppNotify();
        if (!NIMClient.getService(MixPushService.class).isEnable()) {
            NIMClient.getService(MixPushService.class).enable(true);
        }
    }

    private void registerAppNotify() {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(this.systemMessageObserver, true);
        // The message and recent-contact observers are first unregistered and then registered, so
        // each instance ends up registered once even if this method runs again.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(this.messageObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(this.recentContactObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(this.messageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(this.recentContactObserver, true);
        // Recorded before the custom notification observer is added, so the 10 second window is
        // measured from registration.
        this.startTime = System.currentTimeMillis();
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            public void onEvent(CustomNotification customNotification) {
                if(customNotification.getContent()!= null) {
                    AppHelper.logD("MessageModuleInit", "customNotification content:" + customNotification.getContent());
                    // The content must be JSON; fastjson throws on malformed text, and nothing
                    // here catches it. A missing or unknown type matches no branch, so that
                    // notification is ignored.
                    JSONObject jsonObject = JSON.parseObject(customNotification.getContent());
                    String type = jsonObject.getString("type");

                    // Type 1 is a red packet notice. It is skipped when sent by the current
                    // account; otherwise it is stored as a local custom message.
                    if (type != null && type.equals("1")) {
                        if (!customNotification.getFromAccount().equals(SessionManager.getInstance().getYtxAccount())) {
                            RedPackNotifAttachment redPackNotifAttachment = new RedPackNotifAttachment();
                            redPackNotifAttachment.setNotice(jsonObject.getString("msg"));
                            redPackNotifAttachment.setRedpack_id(jsonObject.getString("envelop_sn"));
                            IMMessage notification;
                            // An hb_type of 1 puts the notice in the team session named by
                            // group_id. Any other value, or none, puts it in the one-to-one
                            // session with the sender.
                            if (jsonObject.getString("hb_type") != null && jsonObject.getString("hb_type").equals("1")) {
                                notification = MessageBuilder.createCustomMessage(jsonObject.getString("group_id"), SessionTypeEnum.Team, redPackNotifAttachment);
                            } else  {
                                notification = MessageBuilder.createCustomMessage(customNotification.getFromAccount(), SessionTypeEnum.P2P, redPackNotifAttachment);
                            }

                            notification.setFromAccount(customNotification.getFromAccount());
                            notification.setStatus(MsgStatusEnum.success);
                            CustomMessageConfig config = new CustomMessageConfig();
                            // The stored notice does not raise the unread count, and it keeps the
                            // notification's own timestamp rather than the current time.
                            config.enableUnreadCount = false;
                            notification.setConfig(config);
                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(notification, false, customNotification.getTime());
                            MessageListPanelHelper.getInstance().notifyAddMessage(notification);
                        }

                    } else if (type != null && type.equals("2")) {
                        // For type 2, a local broadcast always goes out first.
                        Intent intent = new Intent("receiver_action_msgreceiver");
                        LocalBroadcastManager.getInstance(application.getApplicationContext()).sendBroadcast(intent);

                        // In the background, a notification is posted and the content is given to
                        // VoiceMessageHandler. In the foreground, a refresh event and a
                        // notification follow only after more than 10 seconds since startTime: at
                        // startTime plus 4 s only the broadcast is sent, and at plus 12 s all
                        // three go out.
                        if (!CommonUtils.isAppInForeground(application)) {
                            appHelper.postNotification(customNotification.getApnsText(), customNotification.getContent());
                            VoiceMessageHandler.handleVoiceMessage(customNotification.getContent());
                        } else if (System.currentTimeMillis() > startTime + 10000) {
                            EventBus.getDefault().post(new MessageRefreshEvent());
                            appHelper.postNotification(customNotification.getApnsText(), customNotification.getContent());
                        }
                    } else if ("3".equals(type)) {
                        // Type 3 counts the entries in the log directory. A missing directory, a
                        // failed listing or an empty one all leave size at 0 and skip the upload.
                        AppHelper.logD("UploadDetectorFile", "uploadProcess start");
                        String filesDirPath = AppDirs.xlogDir;
                        String files2DirPath = FileUtils.cacheDir;
                        long size = 0L;
                        File filesDirFile = new File(filesDirPath);
                        try {
                            if (filesDirFile.exists() && filesDirFile.isDirectory()) {
                                String[] files = filesDirFile.list();
                                if (files != null) {
                                    size = files.length;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (size == 0) {
                            AppHelper.logD("UploadDetectorFile", "file size check failed");
                        } else {
                            // Otherwise, one UploadDetectorResultWork job is queued and held until
                            // a network connection is available.
                            Constraints.Builder builder = new Constraints.Builder();
                            builder.setRequiredNetworkType(NetworkType.CONNECTED);
                            Constraints constraints = builder.build();
                            OneTimeWorkRequest.Builder uploadworkBuild = new OneTimeWorkRequest.Builder(UploadDetectorResultWork.class);
                            uploadworkBuild.setConstraints(constraints);
                            WorkRequest uploadDetectorResultWorkRequest = uploadworkBuild.build();
                            WorkManager workManager = WorkManagerImpl.getInstance();
                            // A null WorkManager instance becomes an IllegalStateException thrown
                            // out of this observer.
                            if (workManager == null) {
                                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                            }
                            workManager.enqueue(uploadDetectorResultWorkRequest);
                        }
                    } else if ("4".equals(type)) {
                        // Type 4 starts InitparamsIntentService with the application.
                        InitparamsIntentService.start(application);
                    }
                }

            }
        }, true);
    }

    /**
     * Must run before the rest of this class is used, because it sets application, which
     * buildSdkOptions reads. Overseas builds always initialize the SDK. Other builds do so only
     * once the sp_has_agree_userprivacy flag is true; otherwise they only call NIMClient.config
     * with the same login info and options. startServices runs only when the current process name
     * equals the package name. Cached times are initialized in every case.
     */
    public final void initialize(Application application) {
        this.application = application;
        this.appHelper = new NotificationHelper();
        this.appHelper.init(application);
        if (AppConfigUtils.isOverseas()) {
            NIMClient.init(application, this.buildLoginInfo(), this.buildSdkOptions());
            if (application.getPackageName().equals(CommonUtils.getProcessName(application, Process.myPid()))) {
                this.startServices();
            }
        } else {
            boolean hasPrivacyAgreed = SpUtil.getBoolean("sp_has_agree_userprivacy", false);
            if (hasPrivacyAgreed) {
                NIMClient.init(application, this.buildLoginInfo(), this.buildSdkOptions());
                if (application.getPackageName().equals(CommonUtils.getProcessName(application, Process.myPid()))) {
                    this.startServices();
                }
            } else {
                NIMClient.config(application, this.buildLoginInfo(), this.buildSdkOptions());
            }
        }

        CacheTimeManager.getInstance().initCachedTimes();
    }
}
