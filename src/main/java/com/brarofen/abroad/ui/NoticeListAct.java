/*
 * Shows a paged list of notices in a pull-to-refresh list. It first fills the list from a per-user
 * cached copy, then fetches page 1 from the server. Refresh resets pageNo to 1, and load-more
 * advances it only while hasNextPage is set. requestNoticeList sends the current pageNo, and its
 * callback uses pageNo to decide whether to replace or append to notices, the list the adapter is
 * built on. Non-empty page-1 results are cached, empty ones remove the cache, and a
 * MsgListRefreshEvent is posted. Tapping an item that has a url opens it in a web page.
 */
package com.brarofen.abroad.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.event.MsgListRefreshEvent;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.ui.SimpleWebAct;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.AbroadNoticeListAdapter;
import com.brarofen.abroad.model.NoticeItem;
import com.brarofen.abroad.model.NoticeList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class NoticeListAct extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;
    @BindView(R.id.lay_none_notice)
    RelativeLayout layNoneNotice;

    private AbroadNoticeListAdapter adapter;
    /**
     * Same list instance the adapter was created with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NoticeItem> notices = new ArrayList<>();

    /**
     * 1-based page sent with each request; it is advanced before a load-more request and rolled
     * back when that request fails.
     */
    private int pageNo = 1;
    /**
     * Set from next_data of the last non-empty page, where 1 means more pages exist; load-more is
     * refused while this is false.
     */
    private boolean hasNextPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticelist);
        ButterKnife.bind(this);
        tvMiddle.setText(R.string.str_msg_notice);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AbroadNoticeListAdapter(notices);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(this, true);
        bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRefresh.setDelegate(this);
        // Cache key is the fixed prefix plus the user id, so each user sees only their own last
        // page-1 result.
        String msg = SpUtil.getString("sp_notice_list" + SessionManager.getInstance().getUserId());
        if (!TextUtils.isEmpty(msg)) {
            NoticeList noticeList = JSONObject.parseObject(msg, NoticeList.class);
            if (noticeList != null && noticeList.list != null && noticeList.list.size() > 0) {
                notices.addAll(noticeList.list);
                adapter.notifyDataSetChanged();
            }
        }
        // Starts the refresh state; the layout then calls onBGARefreshLayoutBeginRefreshing, which
        // loads page 1 over the cached items.
        bgaRefresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        requestNoticeList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load; true keeps it loading
        // until endLoadingMore.
        if (hasNextPage) {
            pageNo++;
            requestNoticeList();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items without a url do nothing when tapped.
        if (!TextUtils.isEmpty(notices.get(position).url)) {
            SimpleWebAct.start(this, notices.get(position).url);
        }
    }

    @OnClick(R.id.tv_left)
    public void backClicked() {
        onBackPressed();
    }

    private void requestNoticeList() {
        // Arguments go as strings: "1", the current page and a page size of "10"; for example,
        // after three successful load-mores the page sent is "4".
        doNetRequest(com.zenvarix.network.ApiClient.getService().queryNoticeList("1", pageNo + "", "10"), 0
                , new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // pageNo is read when the reply arrives, so page 1 means a refresh that
                        // replaces the list rather than appending to it.
                        if (pageNo == 1) {
                            bgaRefresh.endRefreshing();
                            EventBus.getDefault().post(new MsgListRefreshEvent());
                            if (jsonObject != null) {
                                // Cleared before parsing, so an empty page 1 leaves the list empty
                                // and shows the none-notice layout.
                                notices.clear();
                                final NoticeList noticeItems = JSONObject.toJavaObject(jsonObject, NoticeList.class);
                                if (noticeItems != null && noticeItems.list != null && noticeItems.list.size() != 0) {
                                    layNoneNotice.setVisibility(View.GONE);
                                    hasNextPage = noticeItems.next_data == 1;
                                    notices.addAll(noticeItems.list);
                                    adapter.notifyDataSetChanged();
                                    // Stores the raw JSON text, which onCreate parses back on the
                                    // next start.
                                    SpUtil.putString("sp_notice_list" + SessionManager.getInstance().getUserId(), jsonObject.toJSONString());
                                    EventBus.getDefault().post(new MsgListRefreshEvent());
                                } else {
                                    layNoneNotice.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                    SpUtil.remove("sp_notice_list" + SessionManager.getInstance().getUserId());
                                }
                            } else {
                                // A null reply keeps the items already on screen but drops the
                                // cached copy.
                                SpUtil.remove("sp_notice_list" + SessionManager.getInstance().getUserId());
                                EventBus.getDefault().post(new MsgListRefreshEvent());
                            }
                        } else {
                            bgaRefresh.endLoadingMore();
                            // Later pages are appended; an empty page stops further load-more by
                            // clearing hasNextPage.
                            NoticeList noticeItems = JSONObject.toJavaObject(jsonObject, NoticeList.class);
                            if (noticeItems != null && noticeItems.list != null && noticeItems.list.size() != 0) {
                                hasNextPage = noticeItems.next_data == 1;
                                notices.addAll(noticeItems.list);
                                adapter.notifyDataSetChanged();
                            } else {
                                hasNextPage = false;
                            }
                        }
                    }

                    @Override
                    public void onFail(String s, String s1, JSONObject o) {
                        // No view updates once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (pageNo == 1) {
                            bgaRefresh.endRefreshing();
                        } else {
                            bgaRefresh.endLoadingMore();
                            // Undoes the increment from onBGARefreshLayoutBeginLoadingMore, so the
                            // next load-more asks for the same page again.
                            pageNo--;
                        }
                    }
                });
    }

}
