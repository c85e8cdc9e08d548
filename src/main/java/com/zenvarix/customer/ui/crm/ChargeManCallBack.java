/*
 * Receives the charge-person list for the search screen. It replaces the activity's list with the
 * reply, marks the current charge person as unavailable, and then switches between the list view
 * and the empty view. The loading dialog is dismissed on both success and failure.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.ChargeManEntity;
import com.zenvarix.customer.bean.crm.ChargeManListData;

final class ChargeManCallBack extends OblatixCallBack<ChargeManListData> {
    final CrmSearchChargeManActivity activity;

    @Override
    public void onSuccess(ChargeManListData data) {
        // This runs before the finishing check, so the dialog closes even when the screen is going
        // away.
        activity.dismissLoadingDialog();
        if (!activity.isFinishing() && data != null) {
            // The old list is cleared before it is refilled, so repeating the request never
            // duplicates entries. If data.list is null, the list stays empty and the empty view is
            // shown.
            CrmSearchChargeManActivity.getChargeManList(activity).clear();
            if (data.list != null) {
                for (ChargeManEntity charge : data.list) {
                    // The person already in charge stays in the list but is flagged as
                    // unavailable. equals is called on charge.username, so each entry needs a
                    // non-null username.
                    if (charge.username.equals(activity.chargeName)) {
                        charge.isAvailable = false;
                    }
                    CrmSearchChargeManActivity.getChargeManList(activity).add(charge);
                }
                activity.adapter.notifyDataSetChanged();
            }
            if (CrmSearchChargeManActivity.getChargeManList(activity).isEmpty()) {
                CrmSearchChargeManActivity.showEmptyView(activity);
            } else {
                CrmSearchChargeManActivity.showListView(activity);
            }
        }
    }

    @Override
    public void onFail(String code, String errorMessage, ChargeManListData result) {
        activity.dismissLoadingDialog();
    }

    ChargeManCallBack(CrmSearchChargeManActivity act) {
        super();
        activity = act;
    }
}
