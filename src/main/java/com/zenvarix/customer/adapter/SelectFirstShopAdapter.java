/*
 * Lists first shops and marks the one whose partnerCode matches the shop given at construction. A
 * null shop marks none. The choice cannot be changed after construction.
 */
package com.zenvarix.customer.adapter;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.customer.bean.FirstShopInfo;

import java.util.List;

public class SelectFirstShopAdapter extends BaseQuickAdapter {
    private FirstShopInfo selectedShop;

    public SelectFirstShopAdapter(List<FirstShopInfo> list, FirstShopInfo firstShopInfo) {
        super(LayoutRes.item_first_shop, list);
        this.selectedShop = firstShopInfo;
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        FirstShopInfo firstShopInfo = (FirstShopInfo) obj;
        baseViewHolder.setText(ResourceIds.tv_first_shop_name, firstShopInfo.partnerName);
        FirstShopInfo firstShopInfo2 = this.selectedShop;
        // Matching is by partnerCode rather than object identity, so an equal shop from a
        // different list still counts.
        if (firstShopInfo2 != null && firstShopInfo2.partnerCode.equals(firstShopInfo.partnerCode)) {
            baseViewHolder.setVisible(ResourceIds.tv_selected, true);
        } else {
            baseViewHolder.setVisible(ResourceIds.tv_selected, false);
        }
    }
}
