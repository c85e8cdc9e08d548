/*
 * Fills the retail label screen with the server's labels and then appends one extra label built
 * from a fixed string. It preselects labels and redraws the adapter.
 */
package com.zenvarix.customer.ui.crm;

import com.sydetro.customer.model.CustomerLabelBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.CrmLabelListBean;

final class RetailLabelCallBack extends OblatixCallBack<CrmLabelListBean> {
    final CrmRetailLabelAct activity;

    @Override
    public void onSuccess(CrmLabelListBean bean) {
        activity.dismissLoadingDialog();
        if (!activity.isFinishing()) {
            if (bean != null && bean.list != null) {
                activity.labels.addAll(bean.list);
                // This entry is added after the server labels, so it is always the last item in
                // the list.
                activity.labels.add(new CustomerLabelBean("\u65e0"));
                // Preselection runs once the list is complete and before the adapter redraws.
                CrmRetailLabelAct.preselectLabels(activity);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(String code, String errorMessage, CrmLabelListBean result) {
        activity.dismissLoadingDialog();
    }

    RetailLabelCallBack(CrmRetailLabelAct act) {
        super();
        activity = act;
    }
}
