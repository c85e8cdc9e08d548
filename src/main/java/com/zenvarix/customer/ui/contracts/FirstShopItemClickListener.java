/*
 * Returns the tapped first-tier shop to the screen that opened the picker, with RESULT_OK, then
 * closes the picker.
 */
package com.zenvarix.customer.ui.contracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 一级商列表项点击监听
 */
class FirstShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SelectFirstShopActivity selectFirstShopActivity;

    FirstShopItemClickListener(SelectFirstShopActivity activity) {
        selectFirstShopActivity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position indexes filteredShops, so that list must match what the adapter shows, and the
        // cast needs each item to be Parcelable.
        intent.putExtra("extra_select_data", (Parcelable) selectFirstShopActivity.filteredShops.get(position));
        selectFirstShopActivity.setResult(Activity.RESULT_OK, intent);
        selectFirstShopActivity.finish();
    }
}
