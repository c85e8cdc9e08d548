/*
 * Opens the customer detail route for a tapped row of the follow-up screen's partner list, passing
 * that partner's customer number and partner name.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.router.RouterManager;

final class PartnerClickListener implements BaseQuickAdapter.OnItemClickListener {

    PartnerClickListener(
         OrderFollowUpAct orderFollowUpAct
    ) {
        this.activity = orderFollowUpAct;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes partnerList directly, so the adapter's rows must stay in the same
        // order as that list.
        RouterManager.getInstance().build("/customer/detail")
                .withString("customerno", this.activity.partnerList.get(i).customerNo)
                .withString("customerName", this.activity.partnerList.get(i).partnerName)
                .navigation();
    }

    private final OrderFollowUpAct activity;
}
