/*
 * Shows a paged feed of customer moments with pull-to-refresh and load-more, for one customer when
 * "extra_customerno" is given. onCreate starts a refresh, the refresh delegate resets pageNo to 1
 * and calls requestData, and a successful reply goes to showMoments, which replaces or extends
 * moments, stores total and switches the footer and empty views. Load-more raises pageNo before
 * its request and a failure lowers it again, so pageNo, total and moments together track what has
 * been loaded.
 */
package com.zenvarix.customer.ui.crm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.customer.adapter.CustomerMomentAdapter;
import com.zenvarix.customer.bean.CustomerMomentBean;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import app.base.BaseActivity;
import app.clicklistener2.NavigationClickDispatcher;
import res.LayoutRes;
import app.res9.ResourceIds;
import res.StringResources;

import java.util.ArrayList;
import java.util.List;

public class CustomerMomentActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView leftView;
    private TextView titleView;
    private TextView emptyView;

    /**
     * Backs the adapter, so it is cleared and extended in place and the adapter is then notified.
     */
    private ArrayList moments = new ArrayList();
    private CustomerMomentAdapter adapter;
    private View footerView;
    private int pageNo = 1;
    private int total;

    // Loads the next page while fewer items than the total are shown
    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No request once every item is shown, e.g. 40 shown of a total of 40; before the first
        // reply both are 0, so load-more is refused.
        if (this.moments.size() >= this.total) {
            return false;
        }
        // Raised before requestData so the request asks for the next page.
        this.pageNo++;
        requestData();
        return true;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_customer_moment);
        this.refreshLayout = findViewById(ResourceIds.refresh_layout);
        this.recyclerView = findViewById(ResourceIds.recycler_view);
        this.leftView = findViewById(ResourceIds.tv_left);
        this.titleView = findViewById(ResourceIds.tv_middle);
        this.emptyView = findViewById(ResourceIds.tv_empty);
        // The footer starts hidden and is shown by showMoments only when the whole feed is loaded.
        View inflate = LayoutInflater.from(this).inflate(LayoutRes.footer_customer_moment, null);
        this.footerView = inflate;
        inflate.setVisibility(View.GONE);
        TextView textView = this.footerView.findViewById(ResourceIds.tv_footer);
        // With a customer number the footer uses the single-customer text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_customerno"))) {
            textView.setText(StringResources.customer_moment_empty_signle);
        }
        this.leftView.setOnClickListener(new NavigationClickDispatcher(CustomerMomentActivity.this, 12));
        this.titleView.setText(StringResources.customer_moment);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CustomerMomentAdapter customerMomentAdapter = new CustomerMomentAdapter(this.moments);
        this.adapter = customerMomentAdapter;
        customerMomentAdapter.addFooterView(this.footerView);
        this.recyclerView.setAdapter(this.adapter);
        RefreshHeaderHolder refreshHeaderHolder = new RefreshHeaderHolder(this, true);
        this.refreshLayout.setRefreshViewHolder(refreshHeaderHolder);
        this.refreshLayout.setDelegate(this);
        // Set after setDelegate, so the delegate is in place for the first refresh.
        this.refreshLayout.beginRefreshing();
    }

    // Refresh restarts from the first page
    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.pageNo = 1;
        requestData();
    }

    private void requestData() {
        CustomerService customerService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        // Asks for 20 items per page; the customer number is null when the extra is absent.
        doNetRequest(
                customerService.customerDynamic(this.pageNo + "", "20", getIntent().getStringExtra("extra_customerno")),
                new OblatixCallBack.IRequestResponse() {

                    @Override
                    public final void onFail(String code, String message, Object data) {
                        JSONObject object = (JSONObject) data;
                        // Undoes the raise made by load-more so the same page is asked for again,
                        // e.g. a failed page 3 leaves pageNo at 2; a failed page 1 stays at 1.
                        if (CustomerMomentActivity.this.pageNo > 1) {
                            CustomerMomentActivity.this.pageNo--;
                        }
                        // Views are left alone once the activity is finishing.
                        if (!CustomerMomentActivity.this.isFinishing()) {
                            CustomerMomentActivity.this.refreshLayout.endRefreshing();
                            CustomerMomentActivity.this.refreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public final void onSuccess(Object data) {
                        JSONObject object = (JSONObject) data;
                        if (!CustomerMomentActivity.this.isFinishing()) {
                            CustomerMomentActivity.this.refreshLayout.endRefreshing();
                            CustomerMomentActivity.this.refreshLayout.endLoadingMore();
                            CustomerMomentActivity.showMoments(CustomerMomentActivity.this, object);
                        }
                    }
                });
    }

    static void showMoments(CustomerMomentActivity customerMomentActivity, JSONObject jSONObject) {
        // A null reply leaves the list, total and views as they were.
        if (jSONObject != null) {
            // Page 1 replaces the list, later pages are appended.
            if (customerMomentActivity.pageNo == 1) {
                customerMomentActivity.moments.clear();
            }
            // getIntValue gives 0 when "total" is missing.
            customerMomentActivity.total = jSONObject.getIntValue("total");
            JSONArray jSONArray = jSONObject.getJSONArray("list");
            if (jSONArray != null) {
                List javaList = jSONArray.toJavaList(CustomerMomentBean.class);
                customerMomentActivity.moments.addAll(javaList);
            }
            // The footer shows only on an exact match, e.g. 45 loaded of 45; with fewer, or more
            // than the total, it stays hidden.
            if (customerMomentActivity.moments.size() == customerMomentActivity.total) {
                customerMomentActivity.footerView.setVisibility(View.VISIBLE);
            } else {
                customerMomentActivity.footerView.setVisibility(View.GONE);
            }
            customerMomentActivity.adapter.notifyDataSetChanged();
            // An empty result hides the refresh layout and shows the empty view, with the
            // single-customer text when a customer number was given.
            if (customerMomentActivity.moments.isEmpty()) {
                customerMomentActivity.refreshLayout.setVisibility(View.GONE);
                customerMomentActivity.emptyView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(customerMomentActivity.getIntent().getStringExtra("extra_customerno"))) {
                    customerMomentActivity.emptyView.setText(StringResources.customer_moment_empty_signle);
                    return;
                }
                return;
            }
            customerMomentActivity.emptyView.setVisibility(View.GONE);
        }
    }
}
