/*
 * Network callback that puts a fetched apply-state bean into the customer list activity's header
 * entity and redraws the header. A failed request changes nothing.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.ApplyStateBean;

final class ApplyStateCallBack extends OblatixCallBack<ApplyStateBean> {
    final CrmCustomerListActivity activity;

    @Override
    public void onSuccess(ApplyStateBean bean) {
        // The update is skipped when the activity is closing, the reply is null, or the header
        // adapter does not exist yet. A late reply then never touches a screen that is going away.
        if (!activity.isFinishing() && bean != null && activity.headerAdapter != null) {
            activity.headerEntity.data = bean;
            activity.headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String code, String errorMessage, ApplyStateBean bean) {
    }

    ApplyStateCallBack(CrmCustomerListActivity act) {
        super();
        activity = act;
    }
}
