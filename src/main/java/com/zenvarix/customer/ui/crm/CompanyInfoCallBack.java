/*
 * Stores fetched company shop info on the company-info screen and asks the screen to show it. A
 * failed request only closes the loading dialog.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.CustomerShopInfo;

final class CompanyInfoCallBack extends OblatixCallBack<CustomerShopInfo> {
    final CrmCompanyInfoAct activity;

    @Override
    public void onSuccess(CustomerShopInfo bean) {
        activity.dismissLoadingDialog();
        // The bean is stored as received, even when null, before showCompanyInfo reads it.
        activity.shopInfo = bean;
        activity.showCompanyInfo();
    }

    @Override
    public void onFail(String code, String errorMessage, CustomerShopInfo resultBean) {
        activity.dismissLoadingDialog();
    }

    CompanyInfoCallBack(CrmCompanyInfoAct act) {
        super();
        activity = act;
    }
}
