/*
 * Callback for a customer-detail request whose reply body is not used. On success it refreshes the
 * charge person and reloads the customer detail.
 */
package com.zenvarix.customer.ui.crm;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class CustomerDetailCallBack extends OblatixCallBack<JSONObject> {
    final CrmCustomerDetailActivity activity;

    @Override
    public void onSuccess(JSONObject result) {
        if (!activity.isFinishing()) {
            // The refresh and reload run only while the activity is alive. The false argument is
            // passed unchanged to loadCustomerDetail.
            activity.dismissLoadingDialog();
            activity.refreshChargeMan();
            activity.loadCustomerDetail(false);
        }
    }

    @Override
    public void onFail(String code, String errorMessage, JSONObject result) {
        // On failure the dialog closes and nothing is reloaded.
        activity.dismissLoadingDialog();
    }

    CustomerDetailCallBack(CrmCustomerDetailActivity act) {
        super();
        activity = act;
    }
}
