/*
 * Paged list of tripartite agreements for the signer, 10 per page, with pull-down refresh and
 * pull-up load-more. Refresh resets pageIndex to 1 and loadContracts fetches that page. On success
 * the list is replaced on page 1 or appended on later pages, and totalPages is worked out from the
 * total. The screen is registered with EventBus from onCreate to onDestroy. A ContractRefreshEvent
 * only sets needRefresh, and the next onResume does the reload and clears the flag.
 */
package com.zenvarix.customer.ui.contracts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import event.ContractRefreshEvent;
import contracts.ContractAdapter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.ui.contracts.bean.BaseContractListModel;
import com.zenvarix.uicomp.widget.OblatixTwoLineEmptyView;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/customer/subprotocollist")
public class SubProtocolActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    private ContractAdapter adapter;
    /**
     * pageIndex is 1-based. totalPages is 0 until the first successful response.
     */
    private int pageIndex = 1;
    private int totalPages = 0;
    private BGARefreshLayout refreshLayout;
    private OblatixTwoLineEmptyView emptyView;
    private TextView middleText;
    private TextView leftText;
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.sub_protocol_activity);
        EventBus.getDefault().register(this);
        leftText = findViewById(ResourceIds.tv_left);
        middleText = findViewById(ResourceIds.tv_middle);
        middleText.setText(StringResources.customer_tripartite_agreement);
        refreshLayout = findViewById(ResourceIds.bga_refresh_layout);
        recyclerView = findViewById(ResourceIds.recycler_View);
        emptyView = findViewById(ResourceIds.lay_empty_view);
        // The left title text acts as the back button.
        leftText.setOnClickListener(new SubProtocolBackClickListener(this));

        // 设置 RecyclerView 的布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 创建适配器并设置给 RecyclerView
        adapter = new ContractAdapter(this);
        recyclerView.setAdapter(adapter);
        // Row clicks are handled by SubContractItemCallback.
        adapter.setItemClickListener(new SubContractItemCallback(this));

        refreshLayout.setRefreshViewHolder(new RefreshHeaderHolder(this, true));
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setDelegate(this);
        // beginRefreshing triggers the delegate, which loads page 1.
        refreshLayout.beginRefreshing();
        refreshLayout.beginRefreshing();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before reloading, so one event gives one reload.
            needRefresh = false;
            pageIndex = 1;
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        loadContracts();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The comparison uses pageIndex before the increment. With 3 pages, being on page 2 loads
        // page 3, and being on page 3 returns false.
        if (pageIndex++ < totalPages) {
            loadContracts();
            return true;
        }
        return false;
    }

    private void loadContracts() {
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contractListBySigner("tripartite", pageIndex, 10),
                0, new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onSuccess(Object obj) {
                        JSONObject object = (JSONObject) obj;
                        // Called before parsing, while pageIndex still names the page just loaded,
                        // so it ends the right indicator.
                        stopRefreshing(SubProtocolActivity.this);
                        BaseContractListModel model = JSON.toJavaObject(object, BaseContractListModel.class);
                        // A missing model or list, or a total of 0, shows the empty view and hides
                        // the list.
                        if (model == null || model.list == null || model.total == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            return;
                        }
                        // Rounds the total up to whole pages of 10. A total of 25 gives 2, and the
                        // remainder 5 adds one, making 3.
                        totalPages = model.total / 10;
                        if (model.total % 10 != 0) {
                            totalPages += 1;
                        }
                        emptyView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        if (pageIndex == 1) {
                            adapter.clearData();
                        }
                        adapter.addData(model.list);
                    }

                    @Override
                    public void onFail(String msgCode, String msg, Object obj) {
                        JSONObject object = (JSONObject) obj;
                        if (isFinishing()) {
                            return;
                        }
                        // After a failure the indicator is stopped and the page number is rolled
                        // back, so the next load-more asks for the same page again.
                        stopRefreshing(SubProtocolActivity.this);
                        decrementPageIndex();
                    }
                });
    }

    /**
     * Page 1 means a pull-down refresh is running. Any later page means a load-more is running.
     */
    static void stopRefreshing(SubProtocolActivity context) {
        if (context.pageIndex == 1) {
            context.refreshLayout.endRefreshing();
        } else {
            context.refreshLayout.endLoadingMore();
        }
    }

    protected void decrementPageIndex() {
        // Never goes below page 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContractRefreshEvent event) {
        // Only marks the list stale. The reload waits until the screen is resumed.
        needRefresh = true;
    }
}
