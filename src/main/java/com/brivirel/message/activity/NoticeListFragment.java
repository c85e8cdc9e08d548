/*
 * Shows a paged list of notices in one of two modes set by the arg_type argument. Tab type 0 is
 * the main list, with pull-down refresh and its own empty tip; tab type 1 is a search result list
 * that loads only through search() and reports its count and empty state to the host. loadData
 * builds a request for either the abroad service or the store ApiService, and one response handler
 * merges each page into items, refreshes the adapter and closes the refresh state. The first
 * unfiltered page of tab 0 also caches categories and syncs the local unread count.
 */
package com.brivirel.message.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.dao.MessageDescription;
import com.zalterel.dblib.dao.MessageDescriptionDao;
import com.zalterel.dblib.db.DBManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.brivirel.networklib.AutoFetchCacheMan;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.constant.MsgTopType;
import com.brivirel.message.model.NoticeMsg;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.event.MessageEvent;
import com.zenvarix.model.MsgInfo;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import com.zenvarix.network.ApiClient;
import app.base.BaseNetFragment;
import app.base.BaseOrderSearchActivity;
import app.config.AppConfigUtils;
import app.message.NoticeListAdapter;
import app.router.RouterManager;
import app.upload.OrderSearchHost;

import org.greenrobot.greendao.query.QueryBuilder;
import app.util.DateFormats;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class NoticeListFragment
extends BaseNetFragment
implements AdapterView.OnItemClickListener {
    private NoticeListAdapter adapter;
    /**
     * Set only when attached to a NoticeAct. Otherwise it stays null, and category lists from
     * responses are cached but not pushed to any screen.
     */
    private NoticeAct activity;
    private int classifyId;
    private TextView emptyTipView;
    /**
     * The same list object is handed to the adapter, so each change here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MsgInfo> items = new ArrayList<>();
    /**
     * In tab type 1 this is cast to BaseOrderSearchActivity for the empty tip and the total count,
     * so only that subtype may be set there.
     */
    private OrderSearchHost listener;
    private PullToRefreshListView listView;
    private ListView listView2;
    /**
     * One-based number of the page being requested; 1 means the response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Pull down restarts from page 1. Pull up advances the page before loading, and onFail steps
     * it back if that load fails.
     */
    private PullToRefreshBase.OnRefreshListener<ListView> pullToRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onPullDownToRefresh() {
            page = 1;
            loadData();
        }

        @Override
        public void onPullUpToRefresh() {
            page++;
            loadData();
        }
    };
    /**
     * Search filters, sent only in tab type 1 and null until search() sets them.
     */
    private String searchContent;
    private String searchTime;
    private int tabType;

    /**
     * Ends whichever refresh is running, pull-down or pull-up; hasMoreData tells the list whether
     * more pages can still be loaded.
     */
    private void finishRefresh(boolean hasMoreData) {
        this.listView.onPullDownRefreshComplete();
        this.listView.onPullUpRefreshComplete();
        this.listView.setHasMoreData(hasMoreData);
        this.listView.setLastUpdatedLabel(DateFormats.currentDateTime());
    }

    private void hideEmptyTip() {
        // On the search tab the host activity shows the tip, so the listener must be a
        // BaseOrderSearchActivity.
        if (this.tabType == 0) {
            this.emptyTipView.setVisibility(View.GONE);
        } else if (this.tabType == 1 && this.listener != null) {
            ((BaseOrderSearchActivity) this.listener).setEmptyVisible(false);
        }
    }

    // -1 means the "all" classify, which sends no category filter.
    private boolean isAllClassify() {
        return this.classifyId == -1;
    }

    /**
     * Requests the current page with a page size of 20. The service and parameters depend on
     * region and tab type, and the response is handled asynchronously below.
     */
    private void loadData() {
        // A loading message is passed only for the first search page; every other load passes 0.
        int loadingResId = this.tabType == 1 && this.page == 1 ? MessageStringIds.loading : 0;
        // Captured so onFail can tell whether page changed while the request ran, for example
        // after a pull-down reset to 1.
        final int requestPage = this.page;
        retrofit2.Call<BaseResult> call;
        if (AppConfigUtils.isAbroad()) {
            AbroadService abroadService = ApiClient.getAbroadService();
            // The abroad service takes positional filters: tab type 0 sends empty search text and
            // time, and the all-classify case sends category 0.
            call = abroadService.requestNoticeList(this.tabType == 0 ? "" : this.searchContent,
                    this.tabType != 0 ? this.searchTime : "",
                    this.isAllClassify() ? 0 : this.classifyId, this.page, 20);
        } else {
            ApiService apiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
            HashMap<String, String> hashMap = new HashMap<String, String>();
            int type = this.tabType;
            // Tab type 0 lists notices and tab type 1 searches them; any other tab type sends no
            // action at all.
            if (type == 0) {
                hashMap.put("action", "getDifferAdviceList");
            } else if (1 == type) {
                hashMap.put("action", "searchAdvice");
                hashMap.put("search_time", this.searchTime);
                hashMap.put("search_content", this.searchContent);
            }
            hashMap.put("msg_type", "1");
            hashMap.put("page_size", "20");
            hashMap.put("page", "" + this.page);
            // The category key is left out entirely for the all-classify case rather than sent as
            // 0.
            if (!this.isAllClassify()) {
                hashMap.put("cate", "" + this.classifyId);
            }
            call = apiService.post(hashMap);
        }
        this.doNetRequest(call, loadingResId, new OblatixCallBack.IRequestResponse<JSONObject>() {

            @Override
            public void onFail(String code, String message, JSONObject jSONObject) {
                // A failure keeps hasMoreData true, so scrolling can try again. A failed later
                // page is stepped back so the retry requests the same page.
                if (requestPage > 1 && NoticeListFragment.this.page == requestPage) {
                    NoticeListFragment.this.page--;
                }
                NoticeListFragment.this.finishRefresh(true);
            }

            @Override
            public void onSuccess(JSONObject jSONObject) {
                // A detached fragment, a missing activity or a null body ends the refresh with no
                // more pages and touches no other state.
                if (NoticeListFragment.this.getActivity() != null && !NoticeListFragment.this.isDetached() && jSONObject != null) {
                    NoticeMsg noticeMsg = JSON.toJavaObject(jSONObject, NoticeMsg.class);
                    if (noticeMsg == null) {
                        NoticeListFragment.this.finishRefresh(false);
                    } else {
                        if (1 == NoticeListFragment.this.tabType && NoticeListFragment.this.listener != null) {
                            ((BaseOrderSearchActivity) NoticeListFragment.this.listener).updateSumCount(noticeMsg.count);
                        }
                        // Only the first page of the unfiltered main list supplies categories. The
                        // raw cate_list string is cached under id_notice_category and pushed to
                        // the host.
                        if (NoticeListFragment.this.page == 1 && NoticeListFragment.this.isAllClassify() && NoticeListFragment.this.tabType == 0 && noticeMsg.cate_list != null) {
                            AutoFetchCacheMan.put("id_notice_category", jSONObject.getString("cate_list"));
                            if (NoticeListFragment.this.activity != null) {
                                NoticeListFragment.this.activity.setClassifyItems(noticeMsg.cate_list);
                            }
                        }
                        if (NoticeListFragment.this.page == 1) {
                            NoticeListFragment.this.items.clear();
                        }
                        // There are three outcomes. Items arrive and more may follow; page 1 is
                        // empty, so the empty tip shows but loading stays enabled; or a later page
                        // is empty, so loading stops. For example, page 3 with 0 items calls
                        // finishRefresh(false).
                        if (noticeMsg.list.size() > 0) {
                            NoticeListFragment.this.hideEmptyTip();
                            NoticeListFragment.this.items.addAll(noticeMsg.list);
                            NoticeListFragment.this.adapter.notifyDataSetChanged();
                            NoticeListFragment.this.finishRefresh(true);
                        } else if (NoticeListFragment.this.page == 1) {
                            NoticeListFragment.this.adapter.notifyDataSetChanged();
                            NoticeListFragment.this.showEmptyTip();
                            NoticeListFragment.this.finishRefresh(true);
                        } else {
                            NoticeListFragment.this.finishRefresh(false);
                        }
                        // The first unfiltered main page also caches the whole response under
                        // id_notice_msg and copies the server's unread_num into the local notice
                        // row, if one exists.
                        if (NoticeListFragment.this.page == 1 && NoticeListFragment.this.isAllClassify() && NoticeListFragment.this.tabType == 0) {
                            AutoFetchCacheMan.put("id_notice_msg", jSONObject);
                            MessageDescriptionDao messageDescriptionDao = DBManager.getInstance().getDaoSession().getMessageDescriptionDao();
                            QueryBuilder<MessageDescription> queryBuilder = messageDescriptionDao.queryBuilder();
                            queryBuilder.where(MessageDescriptionDao.Properties.MessagetType.eq(MsgTopType.MSG_TOP_TYPE_NOTICE.getType()));
                            // unique() expects at most one row of the notice type.
                            MessageDescription description = queryBuilder.unique();
                            if (description != null) {
                                description.setUnread(noticeMsg.unread_num);
                                messageDescriptionDao.update(description);
                            }
                        }
                    }
                } else {
                    NoticeListFragment.this.finishRefresh(false);
                }
            }

        });
    }

    /**
     * Arguments are read back in onCreateView. Pass -1 as classify for all categories, and 0 or 1
     * as the tab type.
     */
    public static NoticeListFragment newInstance(int classify, int type) {
        NoticeListFragment fragment = new NoticeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_classify", classify);
        bundle.putInt("arg_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showEmptyTip() {
        if (this.tabType == 0) {
            this.emptyTipView.setVisibility(View.VISIBLE);
        } else if (this.tabType == 1 && this.listener != null) {
            ((BaseOrderSearchActivity) this.listener).setEmptyVisible(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NoticeAct) {
            this.activity = (NoticeAct) context;
        }
    }

    /**
     * Reads its arguments here, so without them classifyId and tabType stay 0. That means category
     * 0 on the main tab, not all categories.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.fragment_notice, viewGroup, false);
        AutoFetchCacheMan.inject(this);
        if (this.getArguments() != null) {
            this.classifyId = this.getArguments().getInt("arg_classify");
            this.tabType = this.getArguments().getInt("arg_type");
        }
        this.emptyTipView = view.findViewById(IdRes.empty_tip_tv);
        this.listView = view.findViewById(IdRes.list_view_notice);
        this.listView.setOnRefreshListener(this.pullToRefreshListener);
        this.listView.setPullLoadEnabled(false);
        this.listView.setScrollLoadEnabled(true);
        // The search tab has no pull-down; it loads only through search().
        if (this.tabType == 1) {
            this.listView.setPullRefreshEnabled(false);
        } else {
            this.listView.setPullRefreshEnabled(true);
        }
        this.adapter = new NoticeListAdapter(this.getActivity(), this.items);
        this.listView2 = this.listView.getRefreshableView();
        this.listView2.setAdapter(this.adapter);
        this.listView2.setOnItemClickListener(this);
        // The main tab starts its first load itself, with a pull-down refresh after 500 ms.
        if (this.tabType == 0) {
            this.listView.setLastUpdatedLabel(DateFormats.currentDateTime());
            this.listView.doPullRefreshing(500L);
        }
        // Registered here and unregistered in onDestroyView. The two calls must stay paired,
        // because EventBus throws when a subscriber registers twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.tabType == 0) {
            DCLogHelper.eventLog("110005");
        } else {
            DCLogHelper.eventLog("160001");
        }
        MsgInfo msgInfo = this.items.get(position);
        // is_read uses the string "0" for unread. Only an unread notice triggers the read
        // bookkeeping below; opening the URL happens either way.
        if (msgInfo.is_read.equals("0")) {
            // The local flag flips first, so the row updates at once whatever the server call
            // returns.
            this.items.get(position).is_read = "1";
            this.adapter.notifyDataSetChanged();
            // Visitors skip the server call but still get the local count update and the event.
            if (!com.twitter.sdk.android.core.models.AppHelper.isVisitor()) {
                ApiClient.getAbroadService().markNoticeRead(msgInfo.message_id).enqueue(new NoticeReadCallback());
            }
            MessageDescriptionDao messageDescriptionDao = DBManager.getInstance().getDaoSession().getMessageDescriptionDao();
            QueryBuilder<MessageDescription> queryBuilder = messageDescriptionDao.queryBuilder();
            Long noticeType = MsgTopType.MSG_TOP_TYPE_NOTICE.getType();
            queryBuilder.where(MessageDescriptionDao.Properties.MessagetType.eq(noticeType));
            MessageDescription description = queryBuilder.unique();
            if (description != null) {
                // Decrements the stored unread count without going below zero: 3 becomes 2, and 0
                // stays 0.
                description.setUnread(description.getUnread() > 0 ? description.getUnread() - 1 : 0);
                messageDescriptionDao.update(description);
            }
            // Tells other list instances showing the same notice. This instance receives the event
            // too, but finds the item already read and does nothing.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(msgInfo.message_id));
        }
        // Notices with a URL open it in the web route; the others only change their read state.
        if (!TextUtils.isEmpty(msgInfo.url)) {
            RouterManager.getInstance().build("/comp/web").withString("intent_web_url", msgInfo.url).navigation();
        }
    }

    /**
     * Runs on the main thread. It marks only the first unread item with the given id and refreshes
     * the adapter once.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            String messageId = event.getMessage();
            if (!TextUtils.isEmpty(messageId) && this.items != null && !this.items.isEmpty()) {
                for (int i = 0; i < this.items.size(); ++i) {
                    if (!this.items.get(i).message_id.equals(messageId) || this.items.get(i).isRead()) continue;
                    this.items.get(i).is_read = "1";
                    this.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Resets to page 1 so the search results replace the current list.
     */
    public final void search(int classifyId, String searchTime, String searchContent) {
        this.searchTime = searchTime;
        this.searchContent = searchContent;
        this.classifyId = classifyId;
        this.page = 1;
        this.loadData();
    }

    /**
     * Needed before search results arrive in tab type 1, or the count and empty-tip updates are
     * skipped.
     */
    public final void setListener(OrderSearchHost uploadListener) {
        this.listener = uploadListener;
    }

    interface NoticeActivityHost {
    }
}
