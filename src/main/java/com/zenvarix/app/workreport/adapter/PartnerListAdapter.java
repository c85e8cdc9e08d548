/*
 * Fills a partner selection list. Each PartnerInfo element shows its name and address in the
 * partner search item layout.
 */
package com.zenvarix.app.workreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.PartnerInfo;

import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;

public class PartnerListAdapter extends BaseQuickAdapter {
    public PartnerListAdapter(List data) {
        super(LayoutIds.search_select_partneritem, data);
    }

    /**
     * Both views are set on every bind, so a recycled row never keeps a previous partner's
     * address.
     */
    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        PartnerInfo model = (PartnerInfo) o;
        baseViewHolder.setText(ViewIds.tv_partner_name, model.getPartnerName());
        baseViewHolder.setText(ViewIds.tv_partner_address, model.getAddress());
    }


}
