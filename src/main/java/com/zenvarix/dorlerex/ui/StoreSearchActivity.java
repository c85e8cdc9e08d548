/*
 * Searches offline, with no network request, within a store list cached in shared preferences
 * under the current user's id. Each onSearch filters allStores into searchResults, the list the
 * adapter shares, and switches the result count, the result list and the no-data text on or off. A
 * tapped result either goes back to the caller when source is 3 or opens StoreDetailActivity.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.StoreBean;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dorlerex.adapter.StoreSearchResultAdapter;
import com.zenvarix.dorlerex.bean.StoreListBean;
import com.zenvarix.uicomp.utils.ListDividerDecoration;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import app.base.ImmersionActivity;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

public class StoreSearchActivity extends ImmersionActivity implements SearchBarWithNoSearchBtn.SearchNoBtnListener {
    private TextView noDataView;
    SearchBarWithNoSearchBtn searchBar;
    private TextView searchedNumView;
    private View divider;
    private RecyclerView resultRecycler;
    private StoreSearchResultAdapter resultAdapter;
    /**
     * Filled once in onCreate from the cache and only read after that.
     */
    private ArrayList<StoreBean> allStores = new ArrayList<>();
    /**
     * Passed to the adapter at construction, so it is updated with clear and addAll and never
     * replaced.
     */
    private ArrayList<StoreBean> searchResults = new ArrayList<>();
    private String keyword;
    private int sourceType;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.activity_store_search);
        sourceType = getIntent().getIntExtra("source", 0);
        this.resultAdapter = new StoreSearchResultAdapter(this.searchResults);
        this.allStores.clear();
        // The cache key is the fixed prefix joined with AppHelper.getUserId(). A missing cache or a null list
        // leaves allStores empty.
        StoreListBean cache = SpUtil.getParcelable("sp_abroad_store_search_cache" + AppHelper.getUserId(), StoreListBean.class);
        if (cache != null && cache.list != null) {
            this.allStores = cache.list;
        }
        ((LinearLayout) this.findViewById(ResourceIds.layout_search)).setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));
        this.searchBar = this.findViewById(ResourceIds.seachbar_customer);
        this.searchBar.setSearchHint(getString(StringResources.customer_store_search_hint));
        this.searchBar.setDoSearchListener(this);
        this.searchBar.setSearchFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        this.searchBar.refreshStyle();
        this.getLifecycle().addObserver(this.searchBar);
        this.divider = this.findViewById(ResourceIds.view_line);
        this.divider.setVisibility(View.GONE);
        this.noDataView = this.findViewById(ResourceIds.tv_nodata);
        this.searchedNumView = this.findViewById(ResourceIds.tv_searched_num);
        this.searchedNumView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.C_F8F8F8));
        this.resultRecycler = findViewById(ResourceIds.listview_searchresult);
        this.resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.resultRecycler.setAdapter(this.resultAdapter);
        // The result list stays hidden until a search finds matches.
        ViewHelper.hide(this.resultRecycler);
        ListDividerDecoration.Builder builder2 = new ListDividerDecoration.Builder();
        builder2.setSpacing(ScreenUtil.dip2px(8));
        final ListDividerDecoration decoration2 = builder2.build();
        resultRecycler.addItemDecoration(decoration2);
        this.resultAdapter.setOnItemClickListener(new StoreSearchItemClickListener(this));
        this.resultRecycler.addOnScrollListener(new StoreSearchScrollListener(this));
    }

    static void onResultItemClick(StoreSearchActivity act, int position) {
        // With source 3 the chosen store goes back under the data extra with RESULT_OK. Other
        // sources first check that position lies inside searchResults and then open the store's
        // detail page.
        if (act.sourceType == 3) {
            Intent intent = new Intent();
            intent.putExtra("data", act.searchResults.get(position));
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        } else {
            if (position < act.searchResults.size()) {
                StoreDetailActivity.start(act, act.searchResults.get(position).networkNo);
            }
        }
    }

    @Override
    public void cancel() {
        StoreSearchActivity.this.searchBar.hideKeyboard();
        this.finish();
    }

    @Override
    public void onSearch(String keyword) {
        // Clearing the text hides the list, the count and the no-data views and leaves
        // searchResults untouched.
        if (TextUtils.isEmpty(keyword)) {
            this.resultRecycler.setVisibility(View.GONE);
            this.searchedNumView.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.GONE);
        } else {
            this.keyword = keyword;
            ArrayList<StoreBean> results = new ArrayList<>();
            // Matching is a case-insensitive substring test tried on the name first, then the
            // address text, the province and the country. The else-if chain adds each store at
            // most once. Stores with an empty name are skipped even when their address would
            // match. For example, the keyword mall matches a store named City Mall or one whose
            // address text is Mall Road.
            for (StoreBean store : this.allStores) {
                if (!TextUtils.isEmpty(store.networkName)) {
                    if (store.networkName.toLowerCase().contains(this.keyword.toLowerCase())) {
                        results.add(store);
                    } else if (store.address != null) {
                        String address = store.address.address;
                        if (address.toLowerCase().contains(this.keyword.toLowerCase())) {
                            results.add(store);
                        } else if (store.address.provinceName.toLowerCase().contains(this.keyword.toLowerCase())) {
                            results.add(store);
                        } else if (store.address.countryName.toLowerCase().contains(this.keyword.toLowerCase())) {
                            results.add(store);
                        }
                    }
                }
            }
            // With no matches, searchResults keeps its previous items, but the list is hidden
            // behind the no-data text.
            if (results.isEmpty()) {
                ViewHelper.setGone(this.resultRecycler, this.searchedNumView, this.divider);
                ViewHelper.show(this.noDataView);
            } else {
                ViewHelper.setGone(this.noDataView, this.divider);
                ViewHelper.setVisible(this.searchedNumView, this.resultRecycler);
                // The bracketed count comes from results.size(), so three matches show 3.
                this.searchedNumView.setText(getString(StringResources.search_result_count_with_bracket, results.size()));
                // The adapter receives the new keyword before the data changes, so the redrawn
                // rows use it.
                this.resultAdapter.setKeyword(this.keyword);
                this.searchResults.clear();
                this.searchResults.addAll(results);
                this.resultAdapter.notifyDataSetChanged();
            }
        }
    }

}
