/*
 * Shows business CRM records as list rows. The base adapter inflates the fixed business item
 * layout for each row, and convert copies six text fields from the record into six text views.
 * Every list element must be a BusinessCrmInfo, because convert casts it without a check.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.BusinessCrmInfo;

import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;

public class BusinessCrmListAdapter extends BaseQuickAdapter {
    public BusinessCrmListAdapter(List data) {
        super(LayoutIds.item_crm_businees, data);
    }

    /**
     * The base adapter calls this for every bound row, recycled ones included. All six views are
     * set on each call, so a reused row never keeps text from the record it showed before.
     */
    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        BusinessCrmInfo model = (BusinessCrmInfo)o;

        baseViewHolder.setText(ViewIds.tv_business_type, model.getBussinessName());
        baseViewHolder.setText(ViewIds.tv_customer_name, model.getBussinessNo());
        baseViewHolder.setText(ViewIds.tv_type_name, model.getBussinessType());
        baseViewHolder.setText(ViewIds.tv_partner_name, model.getPartnerName());
        baseViewHolder.setText(ViewIds.tv_final_name, model.getCustomerName());
        baseViewHolder.setText(ViewIds.tv_stage_name, model.getBussinessPeriod());
    }


}
