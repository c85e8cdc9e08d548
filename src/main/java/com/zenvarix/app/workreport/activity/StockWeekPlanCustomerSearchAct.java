/*
 * Runs a paged keyword search over either business partners or end customers and shows the results
 * in a RecyclerView. The search type is read once from the Intent. A search from the SearchBar
 * resets to page 1 and calls requestPage, and loadData, the base class hook, calls requestPage
 * too, while hasMoreData decides whether more pages remain. Each response is parsed with fastjson
 * and updates total and the count header. It then replaces or extends the shared dataList and
 * marks the previously chosen entry as checked. Row clicks and scrolling are handled by separate
 * listener classes.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import api.ApiServiceManager;
import app.base.BaseRefreshActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.model.CustomerData;
import com.zenvarix.app.workreport.model.PartnerData;
import com.zenvarix.wedgit.SearchBar;

import java.util.ArrayList;

public class StockWeekPlanCustomerSearchAct<T> extends BaseRefreshActivity implements SearchBar.SearchListener {
    public static final int defaultValue = 0x0;
    SearchBar searchBar;
    private RecyclerView recyclerView;
    private com.zenvarix.app.workreport.adapter.StockWeekPlanCustomerAdapter<T> adapter;
    private String keyword = "";
    private int searchType; //0合作伙伴，1终端客户
    private TextView resultCountView;
    private TextView noResultView;
    private View headerView;
    /**
     * Total match count from the latest response; hasMoreData compares it with the number of rows
     * requested so far.
     */
    private int total;

    private String oldCustomerNo; //选择过的CustomerNo

    /**
     * The adapter is built on this same list, so the callbacks change it in place and then notify
     * the adapter rather than passing it a new list.
     */
    ArrayList dataList;

    @Override
    protected final int getLayoutId() {
        return LayoutRes.activity_stock_week_plan_customer_search;
    }

    @Override
    protected final int getRefreshLayoutId() {
        return ViewIds.bga_refresh_layout;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        parseIntent();

        searchBar = findViewById(ViewIds.search_bar_customer);
        recyclerView = findViewById(ViewIds.recycler_customer);
        headerView = LayoutInflater.from(this).inflate(LayoutRes.header_stock_week_customer_search, null);
        resultCountView = headerView.findViewById(ViewIds.tv_result);
        noResultView = findViewById(ViewIds.tv_no_result);

        // Pull-down refresh is turned off, so requests come only from a search or from loading
        // more.
        refreshLayout.setPullDownRefreshEnable(false);

        dataList = new java.util.ArrayList<>();
        adapter = new com.zenvarix.app.workreport.adapter.StockWeekPlanCustomerAdapter<>(dataList);
        adapter.setOnItemClickListener(new CustomerSearchItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new CustomerSearchScrollListener(this));

        searchBar.setDoSearchListener(this);
        // Limits the keyword to 64 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(64)};
        searchBar.setSearchFilters(filters);
        getLifecycle().addObserver(searchBar);
        searchBar.showKeyboard();

    }

    @Override
    protected final void parseIntent() {
        Intent intent = getIntent();
        searchType = intent.getIntExtra("extra_search_type", defaultValue);
        oldCustomerNo = intent.getStringExtra("extra_old_customer_no");
    }

    /**
     * Clearing the search text does nothing, so the last results and header stay on screen until
     * the next search.
     */
    @Override
    public final void onTextEmpty() {

    }

    @Override
    public final void onSearch(String keyword) {
        //点击搜索按钮时置为1；加载更多时保持当前页
        pageIndex = 1;
        this.keyword = keyword;
        requestPage();
    }

    /**
     * Requests page pageIndex for the current keyword: page 1 from a search, the next page when
     * loading more.
     */
    private void requestPage() {
        // The adapter receives the keyword used by this request.
        adapter.keyword = this.keyword;

        //获取终端
        if (this.searchType == 1) {
            // Only the first page passes the loading string; later pages pass 0. A searchType
            // other than 0 or 1 sends no request at all.
            doNetRequest(ApiServiceManager.getInstance().getCrmService().getCustomerInfo(keyword, pageIndex, pageSize), pageIndex == 1 ? StringIds.loading : 0, new OblatixCallBack.IRequestResponse() {
                @Override
                public void onFail(String error, String message, Object preData) {

                    // A failed request only ends the load-more state, and the list and counts stay
                    // as they were.
                    refreshLayout.endLoadingMore();
                }

                @Override
                public void onSuccess(Object result) {

                    // If the activity is finishing or the result is null, this returns early,
                    // before endLoadingMore.
                    if (isFinishing() || result == null) {
                        return;
                    }

                    CustomerData customerData = com.alibaba.fastjson.JSON.toJavaObject((com.alibaba.fastjson.JSONObject) result, CustomerData.class);

                    total = customerData.total;
                    resultCountView.setText(getString(StringIds.str_search_sum_count, total));
                    // The count header is attached only while there are matches; the getParent
                    // checks keep it from being added twice or removed when it is not attached.
                    if (total == 0) {
                        if (headerView.getParent() != null) {
                            adapter.removeHeaderView(headerView);
                        }
                        noResultView.setVisibility(View.VISIBLE);
                    } else {
                        if (headerView.getParent() == null) {
                            adapter.addHeaderView(headerView);
                        }
                        noResultView.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list, and later pages are appended to it.
                    if (pageIndex == 1) {
                        dataList.clear();
                    }
                    // Marks the previously chosen customer as checked. The break means only the
                    // first matching row on this page is marked.
                    if (!TextUtils.isEmpty(oldCustomerNo) && customerData.list != null) {
                        for (int i = 0; i < customerData.list.size(); i++) {
                            if (oldCustomerNo.equals(customerData.list.get(i).getCustomerNo())) {
                                customerData.list.get(i).setChecked(true);
                                break;
                            }
                        }
                    }
                    if (customerData.list != null) {
                        dataList.addAll(customerData.list);
                    }
                    adapter.notifyDataSetChanged();

                    refreshLayout.endLoadingMore();
                }

            });

        } else if (this.searchType == 0) {
            //获取合作伙伴
            doNetRequest(ApiServiceManager.getInstance().getCrmService().getPartnerInfo(keyword, pageIndex, pageSize), pageIndex == 1 ? StringIds.loading : 0, new OblatixCallBack.IRequestResponse() {
                @Override
                public void onFail(String error, String message, Object preData) {

                    refreshLayout.endLoadingMore();
                }

                @Override
                public void onSuccess(Object result) {

                    if (isFinishing() || result == null) {
                        return;
                    }

                    // Works like the customer branch above, but parses PartnerData and matches
                    // oldCustomerNo against partner numbers.
                    PartnerData partnerData = com.alibaba.fastjson.JSON.toJavaObject((com.alibaba.fastjson.JSONObject) result, PartnerData.class);

                    total = partnerData.total;
                    resultCountView.setText(getString(StringIds.str_search_sum_count, total));
                    if (total == 0) {
                        if (headerView.getParent() != null) {
                            adapter.removeHeaderView(headerView);
                        }
                        noResultView.setVisibility(View.VISIBLE);
                    } else {
                        if (headerView.getParent() == null) {
                            adapter.addHeaderView(headerView);
                        }
                        noResultView.setVisibility(View.GONE);
                    }
                    if (pageIndex == 1) {
                        dataList.clear();
                    }

                    if (!TextUtils.isEmpty(oldCustomerNo) && partnerData.list != null) {
                        for (int i = 0; i < partnerData.list.size(); i++) {
                            if (oldCustomerNo.equals(partnerData.list.get(i).getPartnerNo())) {
                                partnerData.list.get(i).setChecked(true);
                                break;
                            }
                        }
                    }
                    if (partnerData.list != null) {
                        dataList.addAll(partnerData.list);
                    }
                    adapter.notifyDataSetChanged();

                    refreshLayout.endLoadingMore();
                }

            });
        }

    }

    @Override
    protected final void loadData() {
        // Uses the same requestPage path with whatever pageIndex currently holds.
        requestPage();
    }

    @Override
    public final void cancel() {
        searchBar.hideKeyboard();
        finish();
    }

    @Override
    protected final boolean hasMoreData() {
        // Example: with pageSize 20, pageIndex 2 and total 45, 40 < 45, so more data exists; at
        // pageIndex 3, 60 is not below 45 and loading stops.
        return pageIndex * pageSize < total;
    }

}
