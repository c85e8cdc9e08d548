/*
 * Fills a list of final customers. Each CustomerInfo element shows its name and address in the
 * partner search item layout.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.CustomerInfo;

import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;

public class FinalCustomerListAdapter extends BaseQuickAdapter {
    public FinalCustomerListAdapter(List data) {
        super(LayoutIds.search_select_partneritem, data);
    }

    /**
     * Both text views are set on every bind, so recycled rows show only the current customer.
     */
    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        CustomerInfo model = (CustomerInfo) o;
        baseViewHolder.setText(ViewIds.tv_partner_name, model.getCustomerName());
        baseViewHolder.setText(ViewIds.tv_partner_address, model.getAddress());
    }
}
