/*
 * Fills the first-tier shop picker from the list request's reply. If the screen is still open and
 * the reply is non-null, it converts the JSON to FirstShopData and keeps the full list in
 * allShops. It appends the same items to filteredShops, switches between the empty and list views,
 * and tells the adapter to redraw. Failures are ignored.
 */
package com.zenvarix.customer.ui.contracts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.FirstShopData;

/**
 * 获取一级商列表callback
 */
class FirstShopListCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final SelectFirstShopActivity selectFirstShopActivity;

    FirstShopListCallback(SelectFirstShopActivity activity) {
        this.selectFirstShopActivity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (!selectFirstShopActivity.isFinishing() && response != null) {
            FirstShopData data = JSON.toJavaObject(response, FirstShopData.class);
            selectFirstShopActivity.allShops = data.list;
            // This appends rather than replaces, so when filteredShops starts empty the two lists
            // begin with the same items.
            selectFirstShopActivity.filteredShops.addAll(data.list);
            if (selectFirstShopActivity.filteredShops.isEmpty()) {
                selectFirstShopActivity.showEmpty();
            } else {
                selectFirstShopActivity.showList();
            }
            selectFirstShopActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String s, String s1, JSONObject jsonObject) {
    }
}
