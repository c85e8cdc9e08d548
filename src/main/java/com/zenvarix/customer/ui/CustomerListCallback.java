/*
 * Receives the customer list for ContactsSelectAct, stores it in CustomerListStore and then calls
 * initAdapter; the loading dialog is dismissed on success and on failure.
 */
package com.zenvarix.customer.ui;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.CustomerListData;
import app.customer.data.CustomerListStore;

final class CustomerListCallback extends OblatixCallBack<CustomerListData> {
    private final ContactsSelectAct activity;

    CustomerListCallback(ContactsSelectAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CustomerListData result) {
        // Dismissed before the finishing check, so the dialog closes even while the screen goes
        // away.
        activity.dismissLoadingDialog();
        if (activity.isFinishing()) {
            return;
        }
        if (result == null) {
            return;
        }
        // A null response or list leaves the store and adapter untouched.
        if (result.list == null) {
            return;
        }
        CustomerListStore.setCustomers(result.list);
        activity.initAdapter();
    }

    @Override
    public void onFail(String code, String msg, CustomerListData result) {
        activity.dismissLoadingDialog();
    }
}
