package com.brivirel.message.activity;

import app.base.CacheTimeManager;
import app.base.ImmersionFragment;
import app.logging.MarsLogger;
import app.message.ConversationAdapter;
import app.util.ActivityUtil;
import app.util.DensityUtil;
import app.util.ViewUtils2;
import app.common.StringUtils;
import keyword.SystemMessageSync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.swipe.util.Attributes;
import com.sydetro.login.model.MessageStatusDesc;
import com.zalterel.dblib.dao.MessageDescription;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.ColorRes;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.StyleRes;
import com.brivirel.message.constant.MsgTopType;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.zenvarix.wedgit.NetWarnBannerView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.ezvizdb.GroupMemberDao;
import com.netease.nim.uikit.recent.AitHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.MessageRefreshEvent;
import app.router.RouterManager;
import com.zenvarix.network.ApiClient;
import retrofit2.Call;
import app.config.AppConfigUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * Message list that merges stored system-message groups, IM recent contacts and an optional web
 * chat entry into one time-sorted list.
 */
public class FragmentMessageList extends ImmersionFragment implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private final String logTag = FragmentMessageList.class.getSimpleName();

    private ArrayList messageItems = new ArrayList();
    private List<RecentContact> recentContacts = new ArrayList();

    private BGARefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private View emptyTipView;
    private NetWarnBannerView netWarnBanner;
    private TextView middleTitle;
    private View titleBar;
    private TextView leftTitle;
    private ConversationAdapter adapter;
    private boolean loginFailed = false;
    private boolean hidden;//判断当前fragment是否为被隐藏

    GroupMemberDao groupMemberDao = new GroupMemberDao();


    private SelectDialog actionMenuDialog;
    private ArrayList menuItems = new ArrayList();
    private int clickedPosition;//点击的Item的位置

    public final boolean isImmersionEnabled() {
        return false;
    }

    /**
     * 会话item点击监听事件
     */
    private final ConversationAdapter.OnItemActionListener itemClickListener = new ConversationAdapter.OnItemActionListener() {
        @Override
        public void onItemClick(int position) {
            MessageListItem item = (MessageListItem) messageItems.get(position);
            if (item.isP2PContact()) {
                // 单聊
                String account = item.recentContact.getContactId();
                NimUIKit.startP2PSession(getActivity(), account);
                return;
            } else if (item.isTeamContact()) {
                //群聊
                String teamId = item.recentContact.getContactId();
                // Opens the team chat directly when group members are stored locally. Otherwise it
                // fetches them from the server, passing the stored group version, and
                // GroupSyncCallback takes over.
                if (groupMemberDao.getGroupMembersCount(teamId) > 0) {
                    NimUIKit.startTeamSession(getActivity(), teamId);
                } else {
                    String localVersion = "" + new GroupMemberDao().getGroupVersion(teamId);
                    doNetRequest(
                            RetrofitManager.getInstance().createService(
                                    ServerUrlConfig.getMallGatewayUrl(),
                                    BaseJavaService.class).getGroupUsers(teamId, localVersion),
                            MessageStringIds.loading, new GroupSyncCallback(FragmentMessageList.this, teamId));
                }
                return;
            } else if (item.isServiceMessage()) {
                throw new NullPointerException();
            } else if (item.isWebChatEntry()) {
                //小二客服,H5的小二页面
                DCLogHelper.eventLog("110004");// 我的-消息列表-客服
                // Without a web chat address there is nowhere to open, so only a toast is shown.
                if (TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().webchat)) {
                    showToastRes(MessageStringIds.web_chat_help_service_error, true);
                    return;
                }
                RouterManager.getInstance().build("/comp/web").withString("intent_web_url", SessionManager.getInstance().getInitInfo().webchat).navigation();
            } else if (item.isSystemMessage()) {
                //系统消息
                MsgTopType topType = MsgTopType.getEnumByType(item.messageDescription.getMessagetType());
                // Known top types go to their own screens. Unknown types fall back to
                // SingleTypeMsgAct with the item's raw type and title.
                if (topType != null) {
                    if (topType.equals(MsgTopType.MSG_TOP_TYPE_IMSYSTEM)) {
                        Context context1 = getActivity();
                        context1.startActivity(new Intent(context1, ImApplyMsgAct.class));
                    } else if (topType.equals(MsgTopType.MSG_TOP_TYPE_NOTICE)) {
                        DCLogHelper.eventLog("110003");// 我的-消息列表-通知
                        startActivity(new Intent(getActivity(), NoticeAct.class));
                    } else{
                        SingleTypeMsgAct.start(getActivity(), topType.getType(),getString(topType.getStrId()));
                    }
                } else {
                    SingleTypeMsgAct.start(getActivity(), item.messageDescription.getMessagetType(),item.messageDescription.getTitle());
                }
            }
        }

        @Override
        public void onDeleteClick(int position) {
            clickedPosition = position;
            // The dialog is built once and reused, so the menuItems list it was given must already
            // be filled.
            if (actionMenuDialog == null) {
                actionMenuDialog = new SelectDialog(getActivity(), StyleRes.transparentFrameWindowStyle, menuItemClickListener, menuItems);
            }
            actionMenuDialog.show();
        }
    };

    /**
     * 删除菜单的点击监听
     */
    private SelectDialog.OnItemSelectListener menuItemClickListener =
            new SelectDialog.OnItemSelectListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MessageListItem item = (MessageListItem) messageItems.get(clickedPosition);

                    if (item.isRecentContact()) {
                        // 删除会话，删除后，消息历史被一起删除
                        NIMClient.getService(MsgService.class).deleteRecentContact2(item.recentContact.getContactId(), item.recentContact.getSessionType());
                        NIMClient.getService(MsgService.class).clearChattingHistory(item.recentContact.getContactId(), item.recentContact.getSessionType());
                        // clickedPosition was set by onDeleteClick just before the dialog opened.
                        messageItems.remove(clickedPosition);
                        // The contact must also leave recentContacts, or the next rebuildItems
                        // would add it back.
                        recentContacts.remove(item.recentContact);
                        adapter.notifyDataSetChanged();

                    } else if (item.isSystemMessage()) {
                        //系统消息
                        MsgTopType topType = MsgTopType.getEnumByType(item.messageDescription.getMessagetType());
                        // For the IM apply-message type, pending join-team applications are also
                        // cleared in the IM SDK.
                        if (topType != null && topType.equals(MsgTopType.MSG_TOP_TYPE_IMSYSTEM)) {
                            // 清空所有入群申请
                            List<SystemMessageType> typeList = new ArrayList<>();
                            typeList.add(SystemMessageType.ApplyJoinTeam);
                            NIMClient.getService(SystemMessageService.class).clearSystemMessagesByType(typeList);
                        }

                        AbstractDao messageStatusDao = DBManager.getInstance().getDaoSession().getMessageDescriptionDao();
                        //系统消息处理,调用接口将未读消息清零
                        if (item.messageDescription.getUnread() > 0) {
                            doNetRequest(
                                    RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).markMsgReadedByType(SessionManager.getInstance().getUsername(), item.messageDescription.getMessagetType()), new EmptyResponseCallback());
                        }
                        messageStatusDao.delete(item.messageDescription);
                        messageItems.remove(clickedPosition);
                        adapter.notifyDataSetChanged();

                        if (messageListCallback != null) {
                            messageListCallback.updateUnreadBadge();
                        }
                    }
                }
            };

    /**
     * ****************************** DB ********************************
     */

    private void rebuildItems() {
        // The list is cleared and refilled in place instead of being replaced, because this same
        // object was handed to the adapter. Each call rebuilds fully from the database rows and
        // recentContacts.
        messageItems.clear();
        List<MessageDescription> messageStatusDescriptions =
                DBManager.getInstance().getDaoSession().getMessageDescriptionDao()
                        .queryBuilder().distinct().list();

        if (messageStatusDescriptions != null) {
            for (MessageDescription messageDescription : messageStatusDescriptions) {
                MessageListItem item = new MessageListItem();
                item.itemType = MessageListItem.REQUEST;
                item.messageDescription = messageDescription;
                messageItems.add(item);
            }
        }
        if (recentContacts != null && recentContacts.size() > 0) {
            for (RecentContact contact : recentContacts) {
                MessageListItem item = new MessageListItem();
                item.itemType = MessageListItem.CONVERSATION;
                item.recentContact = contact;
                messageItems.add(item);
            }
        }
        if (messageItems.size() != 0) {
            // Sorts newest first using messageTimeComparator. Items whose time is 0 end up after
            // every item with a real time.
            Collections.sort(messageItems, messageTimeComparator);
        }

        // The chat entry is added after sorting, so it always sits at the bottom of the list
        // whatever its time.
        if (AppConfigUtils.isNewApi()) {
            if (!TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().webchat)) {
                MessageListItem item = new MessageListItem();
                item.itemType = MessageListItem.CHAT_ENTRY;
                messageItems.add(item);
            }
        } else {
            if (!AppHelper.isVisitor()) {
                MessageListItem item = new MessageListItem();
                item.itemType = MessageListItem.CHAT_ENTRY;
                messageItems.add(item);
            }
        }
        // The empty tip shows only when there are no database rows, no recent contacts and no chat
        // entry.
        if (messageItems.isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyTipView.setVisibility(View.GONE);
        }

    }

    /**
     * The same flag adds or removes every observer, so register and unregister calls must be
     * paired.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, register);
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeRevokeMessage(revokeMessageObserver, register);
        if (register) {
            TeamDataCache.getInstance().registerTeamDataChangedObserver(teamDataObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamDataObserver);
        }
    }

    /**
     * A single row of the list. itemType decides which field is set: REQUEST uses
     * messageDescription, CONVERSATION uses recentContact, and CHAT_ENTRY uses neither.
     */
    public static final class MessageListItem {
        static final int REQUEST = 1;
        static final int CONVERSATION = 0;
        static final int CHAT_ENTRY = 3;
        static final int SERVICE = 2;

        public int itemType;

        public MessageDescription messageDescription;

        public RecentContact recentContact;

        public final boolean isSystemMessage() {
            return itemType == REQUEST;
        }

        public final boolean isServiceMessage() {
            return itemType == SERVICE;
        }

        public final boolean isRecentContact() {
            return itemType == CONVERSATION;
        }

        /**
         * The type check comes first, so recentContact is only read on conversation items.
         */
        public final boolean isTeamContact() {
            return itemType == CONVERSATION &&
                    recentContact.getSessionType() == SessionTypeEnum.Team;
        }

        public final boolean isWebChatEntry() {
            return itemType == CHAT_ENTRY;
        }

        public final boolean isP2PContact() {
            return itemType == CONVERSATION &&
                    recentContact.getSessionType() == SessionTypeEnum.P2P;
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface MessageListCallback {
        void onListDataChanged();

        void updateUnreadBadge();

        void onListAttached();
    }

    private MessageListCallback messageListCallback;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        menuItems.add(getString(MessageStringIds.str_delete));
        if (activity instanceof MessageListCallback) {
            messageListCallback = (MessageListCallback) activity;
            messageListCallback.onListAttached();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.groups_fragment, container, false);
        refreshLayout = view.findViewById(IdRes.bga_msg);
        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(getContext(),true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);

        recyclerView = view.findViewById(IdRes.recycler_msg);
        if (AppConfigUtils.isNewApi()) {
            ViewUtils2.setMargins2(recyclerView, 0, DensityUtil.dp2px(getContext(), 10.0F), 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        netWarnBanner = new NetWarnBannerView(getActivity());
        netWarnBanner.setOnClickListener(this);
        netWarnBanner.hideBanner();

        emptyTipView = view.findViewById(IdRes.empty_tip_tv);
        adapter = new ConversationAdapter(getActivity(), messageItems, netWarnBanner);
        adapter.itemManager.setMode(Attributes.Mode.Single);
        adapter.setListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        View loadinTipsArea =  view.findViewById(IdRes.loading_tips_area);
        loadinTipsArea.setVisibility(View.GONE);

        titleBar = view.findViewById(IdRes.title);
        leftTitle = view.findViewById(IdRes.tv_left);
        leftTitle.setVisibility(View.INVISIBLE);
        middleTitle =  view.findViewById(IdRes.tv_middle);
        middleTitle.setText(MessageStringIds.msg_big_title);

        titleBar.setBackgroundColor(getResources().getColor(ColorRes.C11));
        middleTitle.setTextColor(getResources().getColor(ColorRes.C_2C2C2C));

        loadRecentContacts();
        rebuildItems();

        requestMessageList();

        // Visitors are not registered for IM events. The user types are compared by ordinal.
        if (AppHelper.getUserType().ordinal() != UserType.VISITOR.ordinal()) {
            registerObservers(true);
        }
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (messageListCallback != null) {
            messageListCallback.onListAttached();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Refreshes only when shown and IM login has not failed. onResume below still refreshes
        // when loginFailed is set.
        if (!hidden && !loginFailed) {
            setChatting(false);
            refreshList();
        } else {
            setChatting(true);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Observers are removed before being added again, so a repeated login event does not
        // register them twice. Visitors get no IM observers.
        if (event.loggedIn) {
            registerObservers(false);
            if (AppHelper.getUserType().ordinal() != UserType.VISITOR.ordinal()) {
                registerObservers(true);
            }
            loadRecentContacts();
            rebuildItems();
            requestMessageList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setChatting(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            setChatting(false);
            refreshList();
        }
    }

    private HashMap atMessagesBySession = new HashMap();
    private Observer<List<IMMessage>> messageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> rtsMessages) {
                    if (rtsMessages != null) {
                        for (IMMessage imMessage: rtsMessages) {
                            AppHelper.logD("msgtype", StringUtils.newBuilder("frag").append(imMessage.getMsgType().toString()).toString());
                            if (AitHelper.isAitMessage(imMessage)) {
                                // @-messages are grouped by session id until the next
                                // recent-contact event consumes them.
                                Set<IMMessage> aitSet = (Set) atMessagesBySession.get(imMessage.getSessionId());
                                if (aitSet == null) {
                                    aitSet = new HashSet();
                                    atMessagesBySession.put(imMessage.getSessionId(), aitSet);
                                }

                                aitSet.add(imMessage);
                            }
                        }

                    }

                }
            };

    /**
     * Passing false marks all sessions as being viewed while the list is visible. Passing true
     * clears this when the list is paused or hidden.
     */
    private void setChatting(boolean startChatting) {
        if (startChatting) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_ALL, SessionTypeEnum.None);
        }
    }

    Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            int index;
            for (RecentContact m : messages) {
                // An incoming contact replaces any existing entry with the same contact id and
                // session type. It is then appended at the end, which is fine because rebuildItems
                // re-sorts by time.
                index = -1;
                if (recentContacts != null) {
                    for (int i = 0; i < recentContacts.size(); i++) {
                        if (m.getContactId().equals(recentContacts.get(i).getContactId())
                                && m.getSessionType() == recentContacts.get(i).getSessionType()) {
                            index = i;
                            break;
                        }
                    }
                }

                if (index >= 0) {
                    recentContacts.remove(index);
                }

                recentContacts.add(m);
                // @-marks are applied only to team sessions that have pending @-messages.
                if (m.getSessionType() == SessionTypeEnum.Team && atMessagesBySession.get(m.getContactId()) != null) {
                    AitHelper.setRecentContactAited(m, (Set) atMessagesBySession.get(m.getContactId()));
                }
            }

            // Pending @-messages are dropped after each batch, so they are applied at most once to
            // a contact.
            atMessagesBySession.clear();
            if (messageListCallback != null) {

                for (RecentContact rcent : recentContacts) {
                    int unread;
                    if (rcent.getSessionType() == SessionTypeEnum.Team) {
                        if (TeamDataCache.getInstance().getTeamById(rcent.getContactId()) != null) {
                            if (TeamDataCache.getInstance().getTeamById(rcent.getContactId()).getMessageNotifyType() != TeamMessageNotifyTypeEnum.Mute) {
                                unread = rcent.getUnreadCount();
                            } else {
                                unread = 0;
                            }
                        } else {
                            unread = rcent.getUnreadCount();
                        }
                    } else {
                        unread = rcent.getUnreadCount();
                    }

                }
                messageListCallback.onListDataChanged();
            }

            refreshList();
        }
    };


    /**
     * 被撤回的at消息，要在recentcontact中删除at标记
     */
    Observer<RevokeMsgNotification> revokeMessageObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification revokeMsgNotification) {
            if (revokeMsgNotification != null && revokeMsgNotification.getMessage() != null) {
                IMMessage message = revokeMsgNotification.getMessage();
                if (AitHelper.isAitMessage(message)) {
                    final String sessionId = message.getSessionId();
                    // 收到撤回通知后延时处理
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recentContacts != null && recentContacts.size() > 0) {
                                for (RecentContact recentContact : recentContacts) {
                                    // Matches on contact id only, so the first contact with that
                                    // id is updated whatever its session type.
                                    if (recentContact.getContactId().equals(sessionId)) {
                                        AitHelper.clearRecentContactAited(recentContact);
                                        // Redraws only while the main activity is on top.
                                        // Otherwise the next onResume refreshes the list.
                                        if (getActivity() != null && ActivityUtil.isTopActivity(getActivity(), "com.brarofen.abroad.ui.AbroadMainAct")) {
                                            refreshList();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }, 350);
                }
            }
        }
    };

    /**
     * Finds the conversation item whose latest message id equals uuid, or returns -1 when there is
     * none.
     */
    static int indexOfMessageUuid(FragmentMessageList fragmentMessageList, String uuid) {
        for (int i = 0; i < fragmentMessageList.messageItems.size(); i++) {
            MessageListItem item = (MessageListItem) fragmentMessageList.messageItems.get(i);
            if (item.isRecentContact() &&
                    TextUtils.equals(item.recentContact.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }


    Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // indexOfMessageUuid returns -1 when no item has this message as its latest one.
            int index = indexOfMessageUuid(FragmentMessageList.this, message.getUuid());
            if (index >= 0 && index < messageItems.size()) {
                MessageListItem item = (MessageListItem) messageItems.get(index);
                if (item.isRecentContact()) {
                    item.recentContact.setMsgStatus(message.getStatus());
                    if (getActivity() != null&& ActivityUtil.isTopActivity(getActivity(), "com.brarofen.abroad.ui.AbroadMainAct")) {
                        refreshList();
                    }
                }
            }
        }
    };

    TeamDataCache.TeamDataChangedObserver teamDataObserver = new TeamDataCache.TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            refreshList();
        }

        @Override
        public void onRemoveTeam(Team team) {
            loadRecentContacts();
        }
    };


    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            AppHelper.logW(logTag, StringUtils.newBuilder("statuscode: ").append(code.getValue()).toString());
            // Codes that will not log in again by themselves set loginFailed, which stops
            // refreshes on show. Only a password error shows a toast.
            if (code.wontAutoLogin()) {
                DCLogHelper.imErrLog(code + "", "login", SessionManager.getInstance().getYtxAccount());
                if (code == StatusCode.PWD_ERROR) {
                    showToastRes(MessageStringIds.str_im_login_failed, false);
                }
                loginFailed = true;
                MarsLogger.info(logTag, StringUtils.newBuilder("IM Group Login error code = ").append(code).append(" ").append(SessionManager.getInstance().getYtxAccount()).toString());
            } else {
                if(code == StatusCode.UNLOGIN) {
                    DCLogHelper.imErrLog(code + "", "login", SessionManager.getInstance().getYtxAccount());
                    netWarnBanner.setClickable(true);
                    netWarnBanner.setNetWarnText(getString(MessageStringIds.str_im_login_failed));
                    MarsLogger.info(logTag, StringUtils.newBuilder("IM Group Login error code = ").append(code).append(" ").append(SessionManager.getInstance().getYtxAccount()).toString());
                } else {
                    netWarnBanner.setClickable(false);
                    if (code == StatusCode.NET_BROKEN) {
                        DCLogHelper.imErrLog(code + "", "login", SessionManager.getInstance().getYtxAccount());
                        netWarnBanner.setNetWarnText(getString(MessageStringIds.connect_server_error_nonet));
                    } else if (code == StatusCode.CONNECTING) {
                        netWarnBanner.setNetWarnText(getString(MessageStringIds.user_status_connecting));
                    } else if (code == StatusCode.LOGINING) {
                        netWarnBanner.setNetWarnText(getString(MessageStringIds.user_status_loging));
                    } else {
                        // Any other status falls to showNetWarning, which hides the banner.
                        showNetWarning();
                    }
                }
            }
        }
    };

    /**
     * **************************** 排序 ***********************************
     */

    private static Comparator<MessageListItem> messageTimeComparator = new Comparator<MessageListItem>() {
        @Override
        public int compare(MessageListItem lhs, MessageListItem rhs) {
            long time1 = getItemTime(lhs);
            long time2 = getItemTime(rhs);
            // Returns only the sign of the difference, so a long is never narrowed to an int. For
            // 5000 vs 2000 the delta is 3000, giving -1, so the newer left item comes first.
            long delta = time1 - time2;
            if (delta == 0) {
                return 0;
            } else {
                return delta > 0 ? -1 : 1;
            }
        }
    };

    static long getItemTime(MessageListItem item) {
        if (item.isSystemMessage()) {
            return item.messageDescription.getTime();
        } else if (item.isRecentContact()) {
            return item.recentContact.getTime();
        } else {
            // Chat-entry and service items have no timestamp. Returning 0 sorts them after any
            // timed item.
            return 0;
        }
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * The list has a single page, so there is nothing more to load.
     */
    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    public final void refreshData() {
        // Cache times are rotated before contacts and messages are reloaded.
        CacheTimeManager.getInstance().rotateCachedTimes();
        loadRecentContacts();
        requestMessageList();
    }

    /**
     * 请求站内信列表
     */
    public final void requestMessageList() {
        Call<BaseResult> call = null;
        if (AppConfigUtils.isNewApi()) {
            call = ApiClient.getService().queryMsgList(SessionManager.getInstance().getUserId());
        } else {
            ApiService requestService = RetrofitManager.
                    getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "getAllAdviceList");
            call = requestService.post(params);
        }
        // On failure only the refresh animation is stopped. The list keeps its current items.
        doNetRequest(call, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String callback, String code, Object data) {
                JSONObject json = (JSONObject) data;
                if (!isDetached()) {
                    stopRefreshing(FragmentMessageList.this);
                }
            }

            @Override
            public void onSuccess(Object data) {
                JSONObject json = (JSONObject) data;
                // The response may arrive after the fragment has left or the activity is
                // finishing. In that case nothing is touched.
                if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                    // 结束刷新动画
                    stopRefreshing(FragmentMessageList.this);
                    ArrayList<MessageStatusDesc> messages = (ArrayList<MessageStatusDesc>) JSON.parseArray(json.getString("list"), MessageStatusDesc.class);
                    // The parsed list is cached on the init info only when an advice list already
                    // exists there.
                    if (SessionManager.getInstance().getInitInfo().adviceList != null) {
                        SessionManager.getInstance().getInitInfo().adviceList.list = messages;
                    }
                    // Messages are synced into the database before refreshList, because
                    // rebuildItems reads its rows from there.
                    SystemMessageSync.syncMessageDescriptions(messages);
                    refreshHostBadge(FragmentMessageList.this);
                    refreshList();
                }
            }
        });
    }

    protected final void showNetWarning() {
        netWarnBanner.hideBanner();
    }

    static void stopRefreshing(FragmentMessageList fragmentMessageList) {
        fragmentMessageList.refreshLayout.endRefreshing();
    }

    static void notifyListChanged(FragmentMessageList fragmentMessageList) {
        fragmentMessageList.adapter.notifyDataSetChanged();
    }

    public final void refreshList() {
        // Skips the rebuild when there is no live activity or the fragment is detached.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        rebuildItems();
        adapter.notifyDataSetChanged();
    }

    private void loadRecentContacts() {
        if (AppHelper.isVisitor()) {
            return;
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                // recents参数即为最近联系人列表（最近会话列表）
                if (code == 200 && recents != null) {
                    // The SDK list replaces the field. Team sessions missing from the team cache,
                    // or no longer the user's own, are deleted from the SDK and dropped here.
                    recentContacts = recents;

                    for (Iterator iterator = recentContacts.iterator(); iterator.hasNext(); ) {
                        RecentContact rctt = (RecentContact) iterator.next();
                        if (rctt.getSessionType() == SessionTypeEnum.Team) {
                            Team team = TeamDataCache.getInstance().getTeamById(rctt.getContactId());
                            if (team == null || !team.isMyTeam()) {
                                NIMClient.getService(MsgService.class).deleteRecentContact(rctt);
                                iterator.remove();
                            } else {
                                queryLastAitMessages(rctt);
                            }
                        }
                    }

                    // The query is asynchronous, so the list is redrawn only if the fragment is
                    // still added.
                    if (isAdded()) {
                        refreshList();
                    }

                }
            }
        });
    }

    /**
     * Loads the unread messages of a team session in the background so that @-mentions among them
     * can be marked on the contact. Sessions with no unread messages are skipped, which keeps the
     * count passed below at zero or more.
     */
    private void queryLastAitMessages(RecentContact recent) {
        if (recent.getSessionType() == SessionTypeEnum.Team && recent.getUnreadCount() > 0) {
            final ArrayList<String> unreadMessageIds = new ArrayList<>(1);
            unreadMessageIds.add(recent.getRecentMessageId());
            // This is a blocking query on the calling thread. An empty or null result means no
            // anchor, and then no older messages are fetched.
            List<IMMessage> uiMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(unreadMessageIds);
            if (uiMessages != null && uiMessages.size() >= 1) {
                IMMessage anchorMsg = uiMessages.get(0);
                // The anchor is the session's latest message, and the query fetches unreadCount -
                // 1 older ones, so together they cover every unread message. With 5 unread, that
                // is the anchor plus 4 older messages.
                NIMClient.getService(MsgService.class).queryMessageListEx(anchorMsg, QueryDirectionEnum.QUERY_OLD, recent.getUnreadCount() - 1, false).setCallback(new RecentAitCallback(this, anchorMsg, recent));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    static void refreshHostBadge(FragmentMessageList fragmentMessageList) {
        if (fragmentMessageList.messageListCallback != null) {
            fragmentMessageList.messageListCallback.updateUnreadBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent event){
        requestMessageList();
    }
}
