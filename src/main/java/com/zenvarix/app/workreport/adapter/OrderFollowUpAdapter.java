/*
 * Lists order follow-up figures for each partner. Each OrderFollowUpInfo.PartnerInfo element fills
 * one row with its name, target, actual amount and completion rate.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.OrderFollowUpInfo;

import app.res5.ViewIds;
import res.LayoutIds;

import java.util.ArrayList;

public class OrderFollowUpAdapter extends BaseQuickAdapter {
    public OrderFollowUpAdapter(ArrayList<OrderFollowUpInfo.PartnerInfo> data) {
        super(LayoutIds.item_order_follow_up, data);
    }

    /**
     * The target, actual and schedule fields go into their text views exactly as stored. No
     * formatting or calculation happens here.
     */
    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        OrderFollowUpInfo.PartnerInfo model = (OrderFollowUpInfo.PartnerInfo) o;
        baseViewHolder.setText(ViewIds.tv_customer_name, model.partnerName);
        baseViewHolder.setText(ViewIds.tv_aim_amount, model.target);
        baseViewHolder.setText(ViewIds.tv_actual_amount, model.actual);
        baseViewHolder.setText(ViewIds.tv_complete_rate, model.schedule);
    }


}
