/*
 * Shows the system messages of one type, paged from the mall gateway. The type and title come from
 * the intent. Cached JSON for this type and user is drawn first from SpUtil, then a page of 20 is
 * requested and its reply goes to SingleTypeMsgCallback. onMsgListLoaded reverses each batch
 * before handing it to the adapter and ends fetching once next_data is 0. The requesting flag
 * keeps fetch requests from overlapping, and static helpers let callers scroll, open the switch
 * settings or clear the unread count for this type.
 */
package com.brivirel.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.dao.MessageDescription;
import com.zalterel.dblib.dao.MessageDescriptionDao;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import org.greenrobot.greendao.query.QueryBuilder;
import com.brivirel.message.DrawableResourceIds;
import com.brivirel.message.IdResourceIds;
import com.brivirel.message.LayoutResourceIds;
import com.brivirel.message.model.NoticeMsg;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.MsgInfo;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;
import app.message.SingleTypeMsgAdapter;
import app.base.BaseActivity;
import app.clicklistener.ActivityClickListener;
import app.clicklistener2.ListClickDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单类型消息显示
 */
public class SingleTypeMsgAct extends BaseActivity implements BaseFetchLoadAdapter.RequestFetchMoreListener {

    private TextView leftView;
    private TextView middleView;
    private TextView rightView;
    private RecyclerView recyclerView;

    // 系统消息类型
    private long msgType;
    /**
     * Page number sent with each request; onMsgListLoaded scrolls to the bottom only while it is
     * 1.
     */
    int page = 1;
    final ArrayList<MsgInfo> dataList = new ArrayList<>();
    /**
     * While this is true, onFetchMoreRequested returns without sending a request.
     */
    boolean requesting;

    SingleTypeMsgAdapter adapter;
    /**
     * Cached or loaded page wrapper; onMsgListLoaded reads its next_data, so it must be set before
     * a non-null list is passed.
     */
    NoticeMsg noticeMsg;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        msgType = getIntent().getLongExtra("extra_topmsg_type", 0);
        setContentView(LayoutResourceIds.activity_singletype_msg);

        leftView = findViewById(IdResourceIds.tv_left);
        leftView.setOnClickListener(new ListClickDispatcher(this, 2));

        middleView = findViewById(IdResourceIds.tv_middle);

        rightView = findViewById(IdResourceIds.tv_right);
        // The drawable goes only in the right slot, after the text.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResourceIds.ic_more_horiz_black_24dp, 0);
        rightView.setOnClickListener(new ActivityClickListener(this, 3));

        middleView.setText(getIntent().getStringExtra("extra_topmsg_title"));

        recyclerView = findViewById(IdResourceIds.recycler_singletypemsg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getBaseContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SingleTypeMsgAdapter(recyclerView, dataList);
        adapter.closeLoadAnimation();
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        adapter.setOnFetchMoreListener(this);
        recyclerView.setAdapter(adapter);

        String listDataStr = SpUtil.getString(getSpKey());
        if (!TextUtils.isEmpty(listDataStr)) {
            // A parse failure is only printed and leaves noticeMsg null, so no cached rows are
            // drawn.
            try {
                noticeMsg = JSON.parseObject(listDataStr, NoticeMsg.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (noticeMsg != null && noticeMsg.list != null) {
                onMsgListLoaded(noticeMsg.list);
            }
        }

        // The network fetch runs whether or not cached rows were shown.
        onFetchMoreRequested();
    }

    @Override
    public final void onFetchMoreRequested() {
        if (requesting) {
            com.twitter.sdk.android.core.models.AppHelper.logD("SingleTypeMsgAct", "return for isrequesting");
            return;
        }

        requesting = true;

        RetrofitManager manager = RetrofitManager.getInstance();
        BaseJavaService service = manager.createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);

        // The page size is sent as the string "20".
        doNetRequest(service.getSystemMsgList(page, "20", msgType), new SingleTypeMsgCallback(this));
    }

    final void onMsgListLoaded(List<MsgInfo> list) {
        // A null list ends fetching with no rows added.
        if (list == null) {
            adapter.fetchMoreEnd(null, true);
            return;
        }

        // Reverses the caller's list in place, so the adapter gets the items in the opposite order
        // from the reply.
        Collections.reverse(list);
        // 消息全部加载
        if (noticeMsg.next_data == 0) {
            adapter.fetchMoreEnd(list, true);
        } else {
            // Any nonzero next_data keeps fetch-more active for the next page.
            adapter.fetchMoreComplete(list);
        }
        if (page == 1) {
            // The scroll is posted 100 ms later on a handler of the current thread; scrollToBottom
            // skips it if the activity is finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom(SingleTypeMsgAct.this);
                }
            }, 100);
        }
    }

    public static void start(Context context, long type, String title) {
        Intent intent = new Intent(context, SingleTypeMsgAct.class);
        intent.putExtra("extra_topmsg_type", type);
        intent.putExtra("extra_topmsg_title", title);
        context.startActivity(intent);
    }

    public static void scrollToBottom(SingleTypeMsgAct act) {
        if (!act.isFinishing()) {
            act.recyclerView.scrollToPosition(act.adapter.getBottomDataPosition());
        }
    }

    /**
     * Cache key per type and user: type 5 and user id u1 give sp_system_msg_type5u1.
     */
    final String getSpKey() {
        return "sp_system_msg_type" + msgType + SessionManager.getInstance().getUserId();
    }

    public static void openSwitchSet(SingleTypeMsgAct act) {
        long type = act.msgType;
        Intent intent = new Intent(act, MsgSwitchSetAct.class);
        intent.putExtra("extra_msg_type", type);
        act.startActivity(intent);
    }

    /**
     * Clears the unread count on this type's MessageDescription row. No row means no change, and
     * greenDAO's unique throws if several rows match.
     */
    static void markAsRead(SingleTypeMsgAct act) {
        MessageDescriptionDao dao = DBManager.getInstance().getDaoSession().getMessageDescriptionDao();
        QueryBuilder<MessageDescription> qb = dao.queryBuilder();
        qb.where(MessageDescriptionDao.Properties.MessagetType.eq(act.msgType));
        MessageDescription description = qb.unique();
        if (description != null) {
            description.setUnread(0);
            dao.update(description);
        }
    }
}
