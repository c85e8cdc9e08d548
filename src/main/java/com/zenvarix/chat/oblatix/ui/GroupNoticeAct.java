/*
 * Lists a group's notices page by page, with pull-down refresh and loading on scroll. A pull-down
 * resets pageIndex to 1 and a scroll load increments it; both call requestNotices. Loaded pages go
 * to onNoticesLoaded, which replaces or extends the shared notices list, and failures go to
 * onRequestFailed, which rolls the page back; both end in finishRefresh. Only the team owner sees
 * the add button. A RESULT_OK return for request code 21 reloads the list and sets noticeChanged,
 * which onBackPressed reports to the caller.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.model.GroupNotice;
import com.zenvarix.model.GroupNoticeItem;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;

import app.chat.adapter.GroupNoticeAdapter;
import app.base.BaseActivity;
import chatres.IdRes;
import chatres.LayoutRes;
import app.res3.StringIds;
import app.chat.util.ChatUtils;
import app.util.DateFormats;

@Route(path = "/chat/groupnotice")
public class GroupNoticeAct extends BaseActivity {
    private TextView backButton;
    private TextView titleView;
    private TextView emptyNoticeView;
    private TextView addButton;
    private PullToRefreshListView pullRefreshList;
    private ListView listView;
    String groupId;
    /**
     * Defaults to true, so without the extra the screen tries a load instead of showing the empty
     * text.
     */
    private boolean hasNotice = true;
    private GroupNotice notice;
    private ArrayList<GroupNoticeItem> notices = new ArrayList<GroupNoticeItem>();
    private GroupNoticeAdapter noticeAdapter;
    private int pageIndex;
    /**
     * Stays false when the team is missing from the local cache, which hides the add button and
     * picks the non-admin empty text.
     */
    private boolean isAdmin = false;
    private boolean noticeChanged = false;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.group_notice_act);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupID");
        hasNotice = intent.getBooleanExtra("extra_has_notice", true);
        Team team = TeamDataCache.getInstance().getTeamById(groupId);
        if (team != null) {
            isAdmin = ChatUtils.isTeamOwner(team);
        }
        backButton = findViewById(IdRes.tv_left);
        backButton.setOnClickListener(new BackClickListener2(this));
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.str_msg_notice);
        addButton = findViewById(IdRes.tv_right);
        addButton.setText(StringIds.str_notice_add);
        addButton.setOnClickListener(new NoticeEditClickListener(this));
        if (isAdmin) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        emptyNoticeView = findViewById(IdRes.tv_none_notice);
        pullRefreshList = findViewById(IdRes.list_view);
        pullRefreshList.setOnRefreshListener(refreshListener);
        pullRefreshList.setPullLoadEnabled(false);
        // Pull-up loading is off and scroll loading is on, so further pages come from scrolling to
        // the end of the list.
        pullRefreshList.setScrollLoadEnabled(true);
        listView = pullRefreshList.getRefreshableView();
        noticeAdapter = new GroupNoticeAdapter(this);
        noticeAdapter.setNotices(notices);
        listView.setAdapter(noticeAdapter);
        // When the caller reports no notices, no request is made and the empty text shows at once.
        if (!hasNotice) {
            showEmptyView();
        }
        // 触发刷新数据
        if (hasNotice) {
            pullRefreshList
                    .setLastUpdatedLabel(DateFormats.currentDateTime());
            // Triggers the same pull-down refresh a user gesture would start, so page 1 is loaded.
            pullRefreshList.doPullRefreshing(500L);
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                // 创建成功触发刷新
                pullRefreshList.setVisibility(View.VISIBLE);
                emptyNoticeView.setVisibility(View.GONE);
                pullRefreshList
                        .setLastUpdatedLabel(DateFormats.currentDateTime());
                pullRefreshList.doPullRefreshing(500L);
                noticeChanged = true;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // RESULT_OK is reported only after a notice was created from here; otherwise no result is
        // set.
        if (noticeChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    // 下拉刷新监听器
    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        // 下拉刷新(从头开始)
        @Override
        public final void onPullDownToRefresh() {
            pageIndex = 1;
            requestNotices(GroupNoticeAct.this);
        }

        // 上拉刷新(查询下一页)
        @Override
        public final void onPullUpToRefresh() {
            // Incremented before the request; onRequestFailed steps it back, so a failed page is
            // asked for again on the next scroll.
            pageIndex++;
            requestNotices(GroupNoticeAct.this);
        }
    };

    static void requestNotices(GroupNoticeAct act) {
        // Asks for page pageIndex with a fixed page size of 10. The page number is read when the
        // call is built, so pageIndex must be updated beforehand.
        act.doNetRequest(RetrofitManager.getInstance()
                        .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                        .getGroupNotices(act.groupId, act.pageIndex + "", "10"),
                new GroupNoticeCallback(act)
        );
    }

    /**
     * 公告列表加载完毕
     */
    static void onNoticesLoaded(GroupNoticeAct act, JSONObject data) {
        // A response that arrives after the activity began finishing is dropped, leaving the views
        // untouched.
        if (act.isFinishing()) {
            return;
        }
        if (data == null) {
            // A null payload counts as the end: no more pages, and the no-more footer is shown.
            act.finishRefresh(false, true);
        } else {
            act.notice = JSON.toJavaObject(data, GroupNotice.class);
            if (act.notice != null && act.notice.history != null) {
                // Page 1 replaces the list and later pages append to it, so a pull-down never
                // duplicates rows.
                if (act.pageIndex == 1) {
                    act.notices.clear();
                    act.notices.addAll(act.notice.history);
                    act.noticeAdapter.setNotices(act.notices);
                    act.noticeAdapter.notifyDataSetChanged();
                    if (act.notice.history.size() == 0) {
                        act.showEmptyView();
                    }
                    // On page 1 the footer needs both no next page and more than 4 items. For
                    // example, next=0 with 3 items only stops the spinners, while next=0 with 7
                    // items also shows the footer.
                    act.finishRefresh(act.notice.next == 1, act.notice.history.size() > 4);
                } else {
                    act.notices.addAll(act.notice.history);
                    act.noticeAdapter.setNotices(act.notices);
                    act.noticeAdapter.notifyDataSetChanged();
                    // Later pages always pass true, so any page whose next is not 1 shows the
                    // footer.
                    act.finishRefresh(act.notice.next == 1, true);
                }
            } else {
                act.finishRefresh(false, false);
            }
        }
    }

    /**
     * A failed request stops the spinners, without the no-more footer, so the user can pull again.
     */
    static void onRequestFailed(GroupNoticeAct act) {
        if (!act.isFinishing()) {
            // Only later pages are rolled back, and page 1 stays 1. For example, a failed load of
            // page 3 sets pageIndex to 2, so the next scroll asks for page 3 again.
            if (act.pageIndex > 1) {
                act.pageIndex--;
            }
            act.finishRefresh(false, false);
        }
    }

    /**
     * Both spinners stop and the update time is stamped in every case. The footer appears only
     * when there is no further page and isLastPageLoaded is true.
     */
    final void finishRefresh(boolean hasMore, boolean isLastPageLoaded) {
        pullRefreshList.onPullDownRefreshComplete();
        pullRefreshList.onPullUpRefreshComplete();
        if (!hasMore && isLastPageLoaded) {
            pullRefreshList.setNoMoreData(StringIds.str_work_nomore);
        }
        pullRefreshList.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    private void showEmptyView() {
        // The list stays hidden until the request-code-21 result path makes it visible again.
        pullRefreshList.setVisibility(View.GONE);
        emptyNoticeView.setVisibility(View.VISIBLE);
        if (isAdmin) {
            emptyNoticeView.setText(StringIds.str_notice_none_admin);
        } else {
            emptyNoticeView.setText(StringIds.str_notice_none_normal);
        }
    }
}
