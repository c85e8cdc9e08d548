/*
 * Searches sell records by keyword and returns the one the user picks to the caller. onSearch
 * resets paging and remembers the keyword. Load-more fetches the next 20-record page for the same
 * keyword. Results are appended to items, which the adapter shows next to selectedItems passed in
 * by the launcher. Picking a row finishes the screen with RESULT_OK and the row under
 * "extra_sell".
 */
package com.zenvarix.customer.ui.contracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseSearchBarActivity;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import com.zenvarix.network.ApiClient;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.SearchSellData;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.adapter.SearchSellAdapter;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;

import java.util.ArrayList;

public class SearchSellAct extends BaseSearchBarActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    private BGARefreshLayout refreshLayout;
    private TextView resultCountView;
    private TextView noResultView;
    private SearchSellAdapter adapter;
    protected ArrayList<SearchSellData.SearchSellItem> items = new ArrayList<>();
    /**
     * pageIndex is 1-based and counts the pages already requested. totalCount is the server's
     * total from the last non-empty result.
     */
    private int pageIndex = 1;
    private int totalCount;
    protected ArrayList<SearchSellData.SearchSellItem> selectedItems = new ArrayList<>();
    /**
     * Stored so load-more pages repeat the search that started the list.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout = findViewById(ResourceIds.bgarefresh_search);
        RefreshHeaderHolder headerViewHolder = new RefreshHeaderHolder(getBaseContext(), true);
        refreshLayout.setRefreshViewHolder(headerViewHolder);
        // Only pull-up load-more is used. Pull-down refresh is switched off.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        if (getIntent() != null &&
                getIntent().getParcelableArrayListExtra("extra_selected") != null) {
            // Items already chosen by the caller are given to the adapter along with the result
            // list.
            selectedItems.addAll(getIntent().getParcelableArrayListExtra("extra_selected"));
        }
        adapter = new SearchSellAdapter(items, selectedItems);
        RecyclerView recyclerView = findViewById(ResourceIds.recycler_sell_search);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        noResultView = findViewById(ResourceIds.tv_no_result);
        resultCountView = findViewById(ResourceIds.tv_result_count);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose view tag is true are ignored and leave the screen open.
        if ((boolean) view.getTag()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_sell", items.get(position));
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_search_sell;
    }

    @Override
    public int getSearchBarId() {
        return ResourceIds.searchbar_sell;
    }

    @Override
    public void onSearch(final String text) {
        // A new search starts again from page 1, so the success handler clears the old results.
        pageIndex = 1;
        keyword = text;
        loadSearchResult(text);
    }

    @Override
    public void cancel() {
        onBackPressed();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Loads more only while the pages fetched so far cover fewer than the total. With a total
        // of 45: page 1 (20 < 45) loads page 2, page 2 (40 < 45) loads page 3, and page 3 (60 <
        // 45) stops.
        if (pageIndex * 20 < totalCount) {
            pageIndex = pageIndex + 1;
            loadSearchResult(keyword);
            return true;
        }
        return false;
    }

    private void loadSearchResult(String keyword) {
        doNetRequest(ApiClient.getService().searchSell(keyword, pageIndex, 20),
                pageIndex == 1 ? StringResources.loading : 0, new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onSuccess(Object obj) {
                        JSONObject object = (JSONObject) obj;
                        if (isFinishing() || object == null) {
                            return;
                        }
                        // Load-more is ended before parsing so the footer does not stay spinning.
                        refreshLayout.endLoadingMore();
                        SearchSellData data = JSON.toJavaObject(object, SearchSellData.class);
                        // A total of 0 hides the list and the count and shows the no-result text
                        // instead.
                        if (data.total == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            noResultView.setVisibility(View.VISIBLE);
                            resultCountView.setVisibility(View.GONE);
                        } else {
                            totalCount = data.total;
                            resultCountView.setVisibility(View.VISIBLE);
                            resultCountView.setText(getString(StringResources.approve_search_result,
                                    totalCount));
                            refreshLayout.setVisibility(View.VISIBLE);
                            noResultView.setVisibility(View.GONE);
                            // Page 1 replaces the list. Later pages append to it.
                            if (pageIndex == 1) {
                                items.clear();
                            }
                            items.addAll(data.list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String msgCode, String msg, Object obj) {
                        JSONObject object = (JSONObject) obj;
                        if (isFinishing()) {
                            return;
                        }
                        refreshLayout.endLoadingMore();
                        // Failure rolls back the page number so the next load-more asks for the
                        // same page again. It never goes below 1.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }
                });
    }
}
