/*
 * Shows a paged list of customer applications for the "username" passed in the intent. Page 1 is
 * split into a recent section and an older section, each led by a header row. requestData asks the
 * store service for 20 items of the current pageIndex, and bindBean merges the answer into the
 * items list shared with the adapter. Each request remembers the page it asked for and drops
 * answers that no longer match pageIndex. onCreate begins a refresh, and a ToggleEvent on the
 * event bus reloads from page 1.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.bean.CustomerApplyBean;
import com.zenvarix.customer.ui.selrevel.SelreVelApplyCheckAct;
import com.zenvarix.event.ToggleEvent;
import com.zenvarix.login.UserType;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import app.base.BaseActivity;
import app.clicklistener2.ListClickDispatcher;
import app.common.StringUtils;
import app.customer.select.ApplyListAdapter;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import com.sydetro.flutter.plugins.RoutedHandler;

public class CustomerApplyListActivity extends BaseActivity {

    private BGARefreshLayout refreshLayout;
    private RecyclerView     recyclerView;
    private TextView         backButton;
    private TextView         titleView;
    private View             emptyView;
    private View             emptySubTipView;
    private ApplyListAdapter adapter;
    /**
     * The page to request next; 1 means a full reload that clears items first.
     */
    int pageIndex = 1;
    /**
     * Shared by reference with the adapter and holding both header rows and application rows. It
     * is only changed in place so the adapter keeps seeing it.
     */
    private ArrayList items = new ArrayList();
    CustomerApplyBean applyBean;
    /**
     * Overwritten in onCreate by the "username" extra, which may be absent.
     */
    private String     username = "";
    public static final int UNSET = 0;

    /** A pull to refresh starts again at page 1. */
    static void resetPageIndex(CustomerApplyListActivity act) {
        act.pageIndex = 1;
    }

    /**
     * position indexes items, header rows included, so it matches the adapter's own positions.
     */
    public static void openApplyDetail(CustomerApplyListActivity act, int position) {
        final String applyId = ((CustomerApplyBean.ListBean) act.items.get(position)).apply_id;
        Intent intent = new Intent(act, SelreVelApplyCheckAct.class);
        intent.putExtra("extra_applyid", applyId);
        act.startActivity(intent);
    }

    /**
     * The loading dialog only appears for later pages, since page 1 already shows the
     * pull-to-refresh header.
     */
    final void requestData() {
        if (pageIndex > 1) {
            showMessageDialog(StringResources.loading, false);
        }
        ApiService apiService = RetrofitManager.getInstance()
            .createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        ReqHashMap<String, String> params = new ReqHashMap();
        params.put("action", "getSubApplyList");
        params.put("page_size", "20");
        params.put("page", StringUtils.newBuilder("").append(pageIndex).toString());
        params.put("customer_username", username);
        // Captures the page this call asked for. If pageIndex moves meanwhile, for example when a
        // refresh resets it to 1 while page 3 is loading, the late answer only ends load-more and
        // is dropped.
        final int requestPage = pageIndex;
        apiService.post(params)
            .enqueue(new OblatixCallBack<CustomerApplyBean>() {
                @Override
                public final void onSuccess(CustomerApplyBean data) {
                    // Once the screen is finishing, the response is ignored so no views are
                    // touched.
                    if (!isFinishing()) {
                        dismissLoadingDialog();
                        if (requestPage != pageIndex) {
                            refreshLayout.endLoadingMore();
                            return;
                        }
                        if (pageIndex == 1) {
                            refreshLayout.endRefreshing();
                        }
                        refreshLayout.endLoadingMore();
                        applyBean = data;
                        bindBean(CustomerApplyListActivity.this, applyBean);
                    }
                }

                @Override
                public final void onFail(String code, String msg, CustomerApplyBean data) {
                    dismissLoadingDialog();
                    if (pageIndex == 1) {
                        refreshLayout.endRefreshing();
                    }
                    refreshLayout.endLoadingMore();
                    // A failed later page is asked for again by the next load-more.
                    if (requestPage > 1 && requestPage == pageIndex) {
                        pageIndex--;
                    }
                }
            });
    }

    /**
     * Page 1 clears items, then adds a "last three days" header with recent_list, then a "three
     * days ago" header before list, each only when that list is non-empty. Later pages append list
     * alone, with no headers. For example, page 1 with 2 recent and 3 older items gives 7 rows,
     * and a page 2 of 20 brings it to 27. A null bean changes nothing.
     */
    static void bindBean(CustomerApplyListActivity act, CustomerApplyBean bean) {
        if (bean != null) {
            if (act.pageIndex == 1) {
                act.items.clear();
            }

            if (bean.recent_list != null && !bean.recent_list.isEmpty()
                && act.pageIndex == 1) {
                CustomerApplyBean.ListBean listBean = new CustomerApplyBean.ListBean();
                listBean.header = act.getString(StringResources.str_nearly_three_days);
                act.items.add(listBean);
                act.items.addAll(bean.recent_list);
            }

            if (bean.list != null && !bean.list.isEmpty()) {
                if (act.pageIndex == 1) {
                    CustomerApplyBean.ListBean listBean2 = new CustomerApplyBean.ListBean();
                    listBean2.header = act.getString(StringResources.str_three_days_ago);
                    act.items.add(listBean2);
                }
                act.items.addAll(bean.list);
            }

            // With nothing to show, the list is hidden. The sub tip becomes INVISIBLE (keeping its
            // space) when AppHelper.getUserType() returns AREA_MANAGER, and is visible otherwise.
            if (act.items.isEmpty()) {
                act.refreshLayout.setVisibility(View.GONE);
                act.emptyView.setVisibility(View.VISIBLE);
                boolean isGone = com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.AREA_MANAGER;
                if (isGone) {
                    act.emptySubTipView.setVisibility(View.INVISIBLE);
                } else {
                    act.emptySubTipView.setVisibility(View.VISIBLE);
                }
            } else {
                act.refreshLayout.setVisibility(View.VISIBLE);
                act.emptyView.setVisibility(View.GONE);
            }

            act.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        EventBus.getDefault().register(this);
        setContentView(LayoutRes.activity_new_customer);
        refreshLayout = findViewById(ResourceIds.refresh_layout);
        recyclerView = findViewById(ResourceIds.recyclerView);
        backButton = findViewById(ResourceIds.tv_left);
        titleView = findViewById(ResourceIds.tv_middle);
        emptyView = findViewById(ResourceIds.layout_empty);
        emptySubTipView = findViewById(ResourceIds.tv_sub_tip);
        titleView.setText(StringResources.str_new_customer);
        adapter = new ApplyListAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        RefreshHeaderHolder refreshHeaderHolder = new RefreshHeaderHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshHeaderHolder);
        refreshLayout.setDelegate(new CustomerApplyRefreshDelegate(this));
        backButton.setOnClickListener(new ListClickDispatcher(this, 13));
        adapter.setListener(new RoutedHandler(this, 5));
        refreshLayout.beginRefreshing();
    }

    /**
     * Unregistering from the event bus stops further events from reaching a destroyed screen.
     */
    @Override
    protected final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resets to page 1 and reloads directly, without playing the refresh header animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleEvent event) {
        pageIndex = 1;
        requestData();
    }
}
