/*
 * Forwards taps on a store search result row to StoreSearchActivity.onResultItemClick with the
 * tapped position; the adapter and view are not used, so that method does all the handling.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class StoreSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreSearchActivity activity;

    StoreSearchItemClickListener(StoreSearchActivity storeSearchActivity) {
        this.activity = storeSearchActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StoreSearchActivity.onResultItemClick(activity, position);
    }
}
