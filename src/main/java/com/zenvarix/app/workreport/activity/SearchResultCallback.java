/*
 * Applies a page of search results to SearchSelectAct. A reply that arrives while the refreshing
 * flag is set only clears that flag and is otherwise discarded. Other replies stop both refresh
 * indicators. On success, the VisitShopData page is merged into shopList, with the first page
 * replacing earlier results. The adapter then gets the current keyword and a full refresh, and its
 * empty view is made visible.
 */
package com.zenvarix.app.workreport.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.VisitShopData;

import app.res5.StringIds;

final class SearchResultCallback implements OblatixCallBack.IRequestResponse {
    final SearchSelectAct activity;

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing()) {
            // While a new search restarts the refresh, this answer only clears the flag; the
            // refresh and load-more indicators are not finished here.
            if (this.activity.refreshing) {
                SearchSelectAct.clearRefreshing(this.activity);
                return;
            }
            this.activity.refreshLayout.endRefreshing();
            this.activity.refreshLayout.endLoadingMore();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing() && json != null) {
            // Pull-down refresh is turned off on every non-null reply before the refreshing check,
            // so even a discarded reply disables it.
            this.activity.refreshLayout.setPullDownRefreshEnable(false);
            if (this.activity.refreshing) {
                SearchSelectAct.clearRefreshing(this.activity);
                return;
            }
            this.activity.refreshLayout.endRefreshing();
            this.activity.refreshLayout.endLoadingMore();
            // The count line is hidden first and shown again only for a first page searched with a
            // keyword.
            this.activity.resultCountView.setVisibility(View.GONE);
            VisitShopData visitShopData = JSON.toJavaObject(json, VisitShopData.class);
            if (visitShopData != null) {
                SearchSelectAct searchSelectAct = this.activity;
                // The total from the reply is stored in selectedIndex, and that is the number
                // shown in the count text.
                searchSelectAct.selectedIndex = visitShopData.total;
                // Page 1 clears the old rows before appending, and later pages only append. For
                // example, with total 35 and a keyword, page 1 clears the list, shows a count of
                // 35 and adds its rows.
                if (searchSelectAct.pageIndex == 1) {
                    searchSelectAct.shopList.clear();
                    if (!TextUtils.isEmpty(this.activity.keyword)) {
                        this.activity.resultCountView.setVisibility(View.VISIBLE);
                        TextView textView = this.activity.resultCountView;
                        SearchSelectAct current = this.activity;
                        textView.setText(current.getString(StringIds.str_search_result_count, Integer.valueOf(current.selectedIndex)));
                    }
                }
                // A page without a list still updates the total, the keyword and the adapter.
                if (visitShopData.list != null) {
                    this.activity.shopList.addAll(visitShopData.list);
                }
                this.activity.shopAdapter.setKeyword(this.activity.keyword);
                this.activity.shopAdapter.notifyDataSetChanged();
            }
            // This runs even when the reply converts to a null VisitShopData.
            this.activity.shopAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    SearchResultCallback(SearchSelectAct searchSelectAct) {
        this.activity = searchSelectAct;
    }
}
