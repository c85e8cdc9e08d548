/*
 * Handles the response of the charge-man list request for its CrmSelectChargeManActivity and
 * writes the result into that activity's state. On failure it only dismisses the loading dialog.
 * On success it replaces the activity's entities with the returned list, flags the entry for the
 * activity's current chargeName as unavailable, refreshes the adapter, and shows either the empty
 * view or the list view.
 */
package com.zenvarix.customer.ui.crm;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.customer.bean.crm.ChargeManEntity;
import com.zenvarix.customer.bean.crm.ChargeManListData;

import java.util.Iterator;

final class ChargeManListCallback extends OblatixCallBack<ChargeManListData> {
    final CrmSelectChargeManActivity activity;

    @Override
    public final void onFail(String str, String str2, ChargeManListData chargeManListData) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(ChargeManListData chargeManListData) {
        ChargeManListData chargeManListData2 = chargeManListData;
        this.activity.dismissLoadingDialog();
        // A finishing activity or a null payload leaves the entities and both views as they were;
        // only the loading dialog is dismissed.
        if (!this.activity.isFinishing() && chargeManListData2 != null) {
            this.activity.entities.clear();
            if (chargeManListData2.list != null) {
                Iterator<ChargeManEntity> it = chargeManListData2.list.iterator();
                while (it.hasNext()) {
                    ChargeManEntity next = it.next();
                    // The person already in charge stays in the list but is marked unavailable.
                    if (next.username.equals(this.activity.chargeName)) {
                        next.isAvailable = false;
                    }
                    this.activity.entities.add(next);
                }
                this.activity.adapter.notifyDataSetChanged();
            }
            // This check runs after the clear, so a null list in the payload still ends on the
            // empty view.
            if (this.activity.entities.isEmpty()) {
                CrmSelectChargeManActivity.showEmptyView(this.activity);
            } else {
                CrmSelectChargeManActivity.showListView(this.activity);
            }
        }
    }

    ChargeManListCallback(CrmSelectChargeManActivity crmSelectChargeManActivity) {
        this.activity = crmSelectChargeManActivity;
    }
}
