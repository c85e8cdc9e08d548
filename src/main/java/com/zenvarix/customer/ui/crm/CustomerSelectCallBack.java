/*
 * Passes the customer list reply to the selection screen's filter, then saves it through the
 * activity's saveCustomers helper. Both steps are skipped when the reply or its list is null, or
 * when the activity is finishing.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.CustomerListData;

final class CustomerSelectCallBack extends OblatixCallBack<CustomerListData> {
    final CrmCustomerSelectActivity activity;

    @Override
    public void onSuccess(CustomerListData data) {
        activity.dismissLoadingDialog();
        if (!activity.isFinishing() && data != null) {
            if (data.list != null) {
                activity.applyCustomerFilter(data.list);
                // The whole reply object is saved, not just the filtered list.
                CrmCustomerSelectActivity.saveCustomers(activity, data);
            }
        }
    }

    @Override
    public void onFail(String code, String errorMessage, CustomerListData result) {
        activity.dismissLoadingDialog();
    }

    CustomerSelectCallBack(CrmCustomerSelectActivity act) {
        super();
        activity = act;
    }
}
