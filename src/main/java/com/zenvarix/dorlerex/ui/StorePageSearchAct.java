/*
 * Searches stores on the server page by page and lists them under a result-count header. A search
 * from the SearchBar resets to page 1 and calls requestPage, while load-more from the base refresh
 * activity reaches it through loadData with the same keyword. requestPage chooses the endpoint by
 * sourceType. Its callback ends refresh and load-more, and bindStoreList then replaces or extends
 * stores, the same list the adapter was built on. With source 3 a tapped store goes back to the
 * caller as a result; otherwise it opens StoreDetailActivity.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.customer.model.AbroadLocation;
import com.sydetro.customer.model.StoreBean;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.activity.ActivityActionRouter;
import com.zenvarix.dorlerex.adapter.StorePageSearchAdapter;
import com.zenvarix.dorlerex.bean.StoreListBean;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.utils.ListDividerDecoration;
import com.zenvarix.wedgit.SearchBar;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.zenvarix.network.ApiClient;
import app.base.BaseRefreshActivity;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import retrofit2.Call;

import java.util.ArrayList;

public class StorePageSearchAct extends BaseRefreshActivity implements SearchBar.SearchListener {

    RecyclerView recyclerView;
    SearchBar searchBar;
    private View headerView;
    private TextView resultCountView;
    private StorePageSearchAdapter adapter;
    /**
     * The adapter was built on this very list, so it is changed in place and never reassigned, and
     * notifyDataSetChanged then redraws it.
     */
    private final ArrayList<StoreBean> stores = new ArrayList<>();
    /**
     * Set from each page's hasNextPage flag and reported through hasMoreData, which allows or
     * stops load-more.
     */
    private boolean hasNextPage;
    private String keyword = "";
    /**
     * The value 3 selects the visit-store endpoint and the click behaviour that returns a result.
     * Any other value, including the default 0, uses the plain store search and opens the detail
     * page.
     */
    private int sourceType;

    /**
     * When set, the first loaded store with this networkNo is marked as checked.
     */
    private String networkNo;
    /**
     * Comes from the response's total rather than from stores.size().
     */
    private int totalCount;

    @Override
    protected int getRefreshLayoutId() {
        return ResourceIds.bga_refresh_layout;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_store_page_search;
    }

    @Override
    protected boolean hasMoreData() {
        return this.hasNextPage;
    }

    @Override
    protected void parseIntent() {
        sourceType = getIntent().getIntExtra("source", 0);
        networkNo = getIntent().getStringExtra("networkNo");
    }

    @Override
    protected void loadData() {
        // Load-more repeats the current keyword and leaves pageIndex as it is.
        requestPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.searchBar = this.findViewById(ResourceIds.search_bar);
        this.recyclerView = this.findViewById(ResourceIds.recycler_view);
        this.headerView = LayoutInflater.from(this).inflate(LayoutRes.header_store_page_search, null);
        View inflate = LayoutInflater.from(this).inflate(LayoutRes.empty_view_store_page_search, null);
        this.resultCountView = headerView.findViewById(ResourceIds.tv_result);
        // Only search and load-more fill the list, so pull-down refresh stays off.
        this.refreshLayout.setPullDownRefreshEnable(false);
        adapter = new StorePageSearchAdapter(stores);
        adapter.setOnItemClickListener(new ActivityActionRouter(this));
        ListDividerDecoration.Builder builder = new ListDividerDecoration.Builder();
        builder.setSpacing(ScreenUtil.dip2px(8));
        final ListDividerDecoration decoration = builder.build();
        this.recyclerView.addItemDecoration(decoration);
        this.adapter.setEmptyView(inflate);
        // The empty view starts hidden so that it cannot appear before the first response;
        // onSuccess shows it.
        this.adapter.getEmptyView().setVisibility(View.GONE);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new StorePageScrollListener(this));
        this.searchBar.setSearchHint(getString(StringResources.customer_store_search_hint));
        this.searchBar.setDoSearchListener(this);
        // Search input is capped at 64 characters.
        this.searchBar.setSearchFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        this.searchBar.refreshStyle();
        getLifecycle().addObserver(this.searchBar);
        this.searchBar.showKeyboard();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = ColorRes.C11;
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(color);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    public void cancel() {
        this.searchBar.hideKeyboard();
        finish();
    }

    @Override
    public void onSearch(String keyword) {
        // A search, new keyword or not, restarts at page 1, which also makes bindStoreList replace
        // the list instead of appending to it; only load-more keeps the current page.
        this.pageIndex = 1;
        this.keyword = keyword;
        requestPage();
    }

    /**
     * Requests page pageIndex for the current keyword: page 1 from a search, the next page when
     * loading more.
     */
    private void requestPage() {
        this.adapter.setKeyword(this.keyword);
        // Both endpoints receive this list serialized as a JSON array string holding the single
        // entry creator.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("creator");
        Call<BaseResult> call;
        if (sourceType == 3) {
            AbroadService abroadService = ApiClient.getAbroadService();
            String searchKey = this.keyword;
            int pageIndex = this.pageIndex;
            int pageSize = this.pageSize;
            String notBuyCompanyRemark = JSON.toJSONString(arrayList);
            AbroadLocation location = new AbroadLocation();
            // The location comes from getLocation first and from getBdLocation second. With
            // neither available, an AbroadLocation with unset fields is serialized.
            if (SessionManager.getInstance().getLocation() != null) {
                location.longitude = String.valueOf(SessionManager.getInstance().getLocation().getLongitude());
                location.latitude = String.valueOf(SessionManager.getInstance().getLocation().getLatitude());
            } else if (SessionManager.getInstance().getBdLocation() != null) {
                location.longitude = String.valueOf(SessionManager.getInstance().getBdLocation().getLongitude());
                location.latitude = String.valueOf(SessionManager.getInstance().getBdLocation().getLatitude());
            }
            String location1 = JSON.toJSONString(location);
            call = abroadService.searchVisitStoreList(searchKey, pageIndex, pageSize, notBuyCompanyRemark, location1, 1);
        } else {
            call = ApiClient.getAbroadService().searchStoreList(this.keyword, JSON.toJSONString(arrayList), this.pageIndex, this.pageSize);
        }
        //获取门店列表
        doNetRequest(call, this.pageIndex == 1 ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onFail(String code, String msg, Object data) {
                JSONObject json = (JSONObject) data;
                if (!StorePageSearchAct.this.isFinishing()) {
                    // A failed load-more steps pageIndex back by one, so a failed page 3 leaves it
                    // at 2; a failed page 1 stays at 1.
                    if (StorePageSearchAct.this.pageIndex > 1) {
                        StorePageSearchAct.this.pageIndex--;
                    }
                    StorePageSearchAct.this.refreshLayout.endRefreshing();
                    StorePageSearchAct.this.refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onSuccess(Object data) {
                JSONObject json = (JSONObject) data;
                if (!StorePageSearchAct.this.isFinishing()) {
                    StorePageSearchAct.this.refreshLayout.endRefreshing();
                    StorePageSearchAct.this.refreshLayout.endLoadingMore();
                    // The empty view becomes visible only once a response has arrived. A null body
                    // ends the spinners but leaves stores unchanged.
                    StorePageSearchAct.this.adapter.getEmptyView().setVisibility(View.VISIBLE);
                    if (json != null) {
                        StoreListBean storeListBean = JSON.toJavaObject(json, StoreListBean.class);
                        StorePageSearchAct.this.bindStoreList(storeListBean);
                    }
                }
            }
        });
    }

    private void bindStoreList(StoreListBean data) {
        // Only the value 1 counts as a next page; any other value stops load-more.
        hasNextPage = data.hasNextPage == 1;
        totalCount = data.total;
        // Page 1 replaces the list and later pages append to it, so two pages of 20 stores give
        // 40.
        if (pageIndex == 1) {
            stores.clear();
        }
        stores.addAll(data.list);
        if (!TextUtils.isEmpty(networkNo)) {
            // The scan runs over all of stores after each page and stops at the first store whose
            // networkNo matches.
            for (int i = 0; i < stores.size(); i++) {
                if (networkNo.equals(stores.get(i).networkNo)) {
                    stores.get(i).isChecked = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The header shows the server's totalCount, not the number of stores loaded so far.
        this.resultCountView.setText(getString(StringResources.str_search_sum_count, totalCount));
        if (stores.isEmpty()) {
            // getParent shows whether the header is attached. The header is added once when
            // results appear and removed, only if attached, when the list is empty.
            if (this.headerView.getParent() != null) {
                adapter.removeHeaderView(this.headerView);
            }
        } else {
            if (this.headerView.getParent() == null) {
                adapter.addHeaderView(this.headerView);
            }
        }
    }

    @Override
    public void onTextEmpty() {

    }

    public static void onStoreItemClick(StorePageSearchAct act, int position) {
        // In source 3 the tapped store goes back under the data extra with RESULT_OK and the
        // activity closes. Otherwise the position is range-checked before StoreDetailActivity
        // opens with the store's networkNo.
        if (act.sourceType == 3) {
            Intent intent = new Intent();
            intent.putExtra("data", act.stores.get(position));
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        } else {
            if (position < act.stores.size()) {
                StoreDetailActivity.start(act, act.stores.get(position).networkNo);
            }
        }
    }

}
