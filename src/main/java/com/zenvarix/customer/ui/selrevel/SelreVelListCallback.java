/*
 * Completes the request started in SelreVelListActivity.onCreate. On success it dismisses the
 * loading dialog, appends any returned list to the activity's customers and refreshes the adapter.
 * It then shows either the footer section or the empty view, depending on the list's total size.
 * On failure it only dismisses the dialog.
 */
package com.zenvarix.customer.ui.selrevel;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.CustomerListData;

/**
 * Fills SelreVelListActivity with the fetched sub-retailer customers.
 */
final class SelreVelListCallback extends OblatixCallBack<CustomerListData> {

    final SelreVelListActivity activity;

    @Override
    public final void onSuccess(CustomerListData result) {
        CustomerListData listData = result;
        // A finishing activity skips everything here, including dismissing the loading dialog.
        if(this.activity.isFinishing()) {
            return;
        }

        this.activity.dismissLoadingDialog();
        if(listData != null && listData.list != null) {
            this.activity.customers.addAll(listData.list);
            this.activity.adapter.notifyDataSetChanged();
        }

        // A null result or null list leaves customers unchanged, so with nothing loaded the empty
        // view is shown.
        if(this.activity.customers.size() > 0) {
            SelreVelListActivity.hideEmptyView(this.activity);
            SelreVelListActivity.resetHeader(this.activity);
        } else {
            SelreVelListActivity.showEmptyView(this.activity);
        }
    }

    @Override
    public final void onFail(String code, String message, CustomerListData data) {
        CustomerListData listData = data;
        // Failure leaves both the list and the empty view as they were.
        this.activity.dismissLoadingDialog();
    }

    SelreVelListCallback(SelreVelListActivity activity) {
        this.activity = activity;
    }
}
