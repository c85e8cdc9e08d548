/*
 * Shows team join requests received as IM system messages, five at a time, and lets the user
 * accept or reject each one. onCreate builds the list, clears unread counts both in the SDK and in
 * the local MessageDescription table, then loads the first page. Later pages load when the adapter
 * asks for more through onFetchMoreRequested. Accept and reject call the team service with the
 * request's team id and applicant account, passing the message and its list position to their
 * callbacks. declineApply marks a rejected request as declined in storage and on screen.
 */
package com.brivirel.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.TeamApplyAdapter;
import app.base.BaseActivity;
import app.clicklistener.ViewClickListener;

import com.zalterel.dblib.dao.MessageDescription;
import com.zalterel.dblib.dao.MessageDescriptionDao;
import com.zalterel.dblib.db.DBManager;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.constant.MsgTopType;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImApplyMsgAct extends BaseActivity implements TeamApplyAdapter.ApplyActionListener, BaseFetchLoadAdapter.RequestFetchMoreListener {
    public static final int DEFAULT_FLAG = 0;
    private TextView backView;
    private TextView titleView;
    private RecyclerView recyclerView;
    TeamApplyAdapter adapter;

    /**
     * Only ApplyJoinTeam is added, so both the queries and the unread reset cover join requests
     * alone.
     */
    private ArrayList msgTypes = new ArrayList();
    /**
     * Advanced only after a page has been appended, so a failed request retries the same page.
     */
    private int page = 1; // 页索引，从1开始

    private static final int SYSTEM_MESSAGE_FETCH_LIMIT = 5; // 每次查询5条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgTypes.add(SystemMessageType.ApplyJoinTeam);
        setContentView(LayoutRes.activity_im_applymsg);
        backView = findViewById(IdRes.tv_left);
        backView.setOnClickListener(new ViewClickListener(this, 3));
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(MessageStringIds.msg_imapply_title);
        recyclerView = findViewById(IdRes.recycler_imapply);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeamApplyAdapter(recyclerView);
        adapter.closeLoadAnimation();
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        adapter.setOnFetchMoreListener(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(msgTypes);
        // 清除本地系统消息的未读数
        AbstractDao msgDescriptionDao = DBManager.getInstance().getDaoSession().getMessageDescriptionDao();
        QueryBuilder queryBuilder = msgDescriptionDao.queryBuilder();
        queryBuilder.where(MessageDescriptionDao.Properties.MessagetType.eq(MsgTopType.MSG_TOP_TYPE_IMSYSTEM.getType()));
        // unique() expects at most one matching row; when none exists, the local unread counter is
        // left alone.
        MessageDescription msgDescription = (MessageDescription) queryBuilder.unique();
        if (null != msgDescription) {
            msgDescription.setUnread(0);
            msgDescriptionDao.update(msgDescription);
        }
        fetchSystemMessages();
    }

    private void fetchSystemMessages() {
        // Page 1 reads from offset 0 and page 3 from offset 10, each with a limit of 5.
        int offset = (page - 1) * SYSTEM_MESSAGE_FETCH_LIMIT;
        NIMClient.getService(SystemMessageService.class).querySystemMessageByType(msgTypes, offset, SYSTEM_MESSAGE_FETCH_LIMIT)
                .setCallback(new RequestCallback() {

                    @Override
                    public void onSuccess(Object param) {
                        List<SystemMessage> messages = (List) param;
                        // Results may arrive after the user has left the screen; this check keeps
                        // them from updating a closing activity.
                        if (isFinishing()) {
                            return;
                        }
                        appendMessages(ImApplyMsgAct.this, messages);
                        page++;
                    }

                    @Override
                    public void onFailed(int code) {
                        if (isFinishing()) {
                            return;
                        }
                        adapter.fetchMoreFailed();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (isFinishing()) {
                            return;
                        }
                        adapter.fetchMoreFailed();
                    }
                });
    }

    /**
     * A null or empty batch tells the adapter there is nothing more to fetch. Otherwise the batch
     * order is reversed before it reaches the adapter. The list jumps to its bottom data row only
     * for the first batch, because page is still 1 until after this call returns.
     */
    static void appendMessages(ImApplyMsgAct activity, List<SystemMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            activity.adapter.fetchMoreEnd(null, true);
        } else {
            Collections.reverse(messages);
            activity.adapter.fetchMoreComplete(messages);
            if (activity.page == 1) {
                activity.recyclerView.scrollToPosition(activity.adapter.getBottomDataPosition());
            }
        }
    }

    public void acceptApply(int position) {
        // position is an index into the adapter's data list, with no header offset.
        final SystemMessage message = (SystemMessage) adapter.getData().get(position);
        final String targetId = message.getTargetId();
        final String fromAccount = message.getFromAccount();
        NIMClient.getService(TeamService.class).passApply(targetId, fromAccount).setCallback(new AgreeApplyCallback(this, message, position));
    }

    public void rejectApply(int position) {
        final SystemMessage message = (SystemMessage) adapter.getData().get(position);
        final String targetId = message.getTargetId();
        final String fromAccount = message.getFromAccount();
        // Rejection shows a loading dialog while the request runs, and declineApply dismisses a
        // dialog when it finishes.
        showLoadingDialog(MessageStringIds.im_processing);
        NIMClient.getService(TeamService.class).rejectApply(targetId, fromAccount, "").setCallback(new ApplyAgreeRetryCallback(this, message, position));
    }

    /**
     * Records the decline through the SDK and mirrors it on the in-memory message so the row
     * redraws with the new status. The header count is added because adapter positions include
     * header views, so data index 2 with one header refreshes item 3.
     */
    static void declineApply(ImApplyMsgAct activity, final SystemMessage message, int position) {
        activity.dismissDialog();
        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), SystemMessageStatus.declined);
        message.setStatus(SystemMessageStatus.declined);
        TeamApplyAdapter adapter2 = activity.adapter;
        adapter2.notifyItemChanged(adapter2.getHeaderLayoutCount() + position);
    }

    @Override
    public void onFetchMoreRequested() {
        fetchSystemMessages();
    }
}
