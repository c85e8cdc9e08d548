/*
 * Takes the customer list returned for the search screen and hands it to the activity to apply. It
 * then saves the activity's allList to CustomerListStore.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.CustomerListData;

import app.customer.data.CustomerListStore;

final class CustomerSearchCallBack extends OblatixCallBack<CustomerListData> {
    final CrmCustomerSearchActivity activity;

    @Override
    public void onSuccess(CustomerListData data) {
        activity.dismissLoadingDialog();
        if (!activity.isFinishing() && data != null) {
            if (data.list != null) {
                activity.applyResults(data.list);
                // allList is saved after applyResults has run, so the store receives the list as
                // applyResults left it. Nothing is saved when the reply or its list is null.
                CustomerListStore.save(activity.allList);
            }
        }
    }

    @Override
    public void onFail(String code, String errorMessage, CustomerListData result) {
        activity.dismissLoadingDialog();
    }

    CustomerSearchCallBack(CrmCustomerSearchActivity act) {
        super();
        activity = act;
    }
}
