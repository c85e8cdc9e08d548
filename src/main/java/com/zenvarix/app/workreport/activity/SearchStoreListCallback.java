/*
 * Shows the store name search result on SearchEnterpriseForInvoiceActivity. A non-empty list goes
 * into the adapter with the list visible. An empty list, a null reply or a failed request show the
 * no-match view and hide the list. Replies that arrive after the screen has begun finishing are
 * ignored.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseStoreNameList;

final class SearchStoreListCallback implements OblatixCallBack.IRequestResponse {

    final SearchEnterpriseForInvoiceActivity activity;

    SearchStoreListCallback(SearchEnterpriseForInvoiceActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject resultJson = (JSONObject) object;
        if (!this.activity.isFinishing()) {
            if (resultJson != null) {
                BaseStoreNameList data = JSON.toJavaObject(resultJson, BaseStoreNameList.class);
                // On a hit the no-match view is hidden again, since an earlier search may have
                // shown it.
                if (data != null && data.list != null && data.list.size() > 0) {
                    this.activity.noMatchView.setVisibility(View.GONE);
                    this.activity.recyclerView.setVisibility(View.VISIBLE);
                    this.activity.adapter.setStores(data.list);
                } else {
                    // The adapter keeps its previous stores here, and only the visibility changes.
                    this.activity.noMatchView.setVisibility(View.VISIBLE);
                    this.activity.recyclerView.setVisibility(View.GONE);
                }
            } else {
                this.activity.noMatchView.setVisibility(View.VISIBLE);
                this.activity.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFail(String errorCode, String errorMsg, Object object) {
        JSONObject resultJson = (JSONObject) object;
        // A failure is shown the same way as an empty result.
        if (!this.activity.isFinishing()) {
            this.activity.noMatchView.setVisibility(View.VISIBLE);
            this.activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
