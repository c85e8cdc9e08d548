/*
 * Binds each entry of an untyped list into a serial-number row as text; entries are cast to String
 * at bind time, so any other type throws ClassCastException.
 */
package com.zenvarix.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class SelrevelSelvoliaSnListAdapter extends BaseQuickAdapter {
    public SelrevelSelvoliaSnListAdapter(List data) {
        super(LayoutRes.item_selrevel_selvolia_sn,data);
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        baseViewHolder.setText(ResourceIds.tv_serial,(String)o);
    }
}
