/*
 * Loads the label list for the customer label screen. Labels from the server are appended to the
 * activity's list, the customer's existing labels are marked as checked, and the adapter is
 * redrawn.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.CrmLabelListBean;

final class CustomerLabelListCallBack extends OblatixCallBack<CrmLabelListBean> {
    final CrmCustomerLabelActivity activity;

    @Override
    public void onSuccess(CrmLabelListBean bean) {
        // The dialog is closed before the checks, so it never stays up after an empty or late
        // reply.
        activity.dismissLoadingDialog();
        if (!activity.isFinishing() && bean != null && bean.list != null) {
            // The new labels are appended to whatever the list already holds. Marking comes after
            // the append, so the new entries are included when labels are checked.
            CrmCustomerLabelActivity.getLabelList(activity).addAll(bean.list);
            CrmCustomerLabelActivity.markCheckedLabels(activity);
            activity.labelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String code, String errorMessage, CrmLabelListBean bean) {
        activity.dismissLoadingDialog();
    }

    CustomerLabelListCallBack(CrmCustomerLabelActivity act) {
        super();
        activity = act;
    }
}
