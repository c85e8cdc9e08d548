/*
 * Lists SearchSellItem names and highlights rows found in the caller's selectedItems list with a
 * tinted background and a check icon. The list is held by reference, so changes the caller makes
 * show on the next rebind. Membership uses ArrayList.contains, meaning the item's equals. A null
 * list leaves every row unselected. Each row's itemView tag records Boolean.TRUE or FALSE for its
 * state.
 */
package com.zenvarix.customer.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import customerres.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydetro.customer.model.SearchSellData;

import java.util.ArrayList;
import java.util.List;

public class SearchSellAdapter extends BaseQuickAdapter {
    private ArrayList<SearchSellData.SearchSellItem> selectedItems;

    public SearchSellAdapter(List<SearchSellData.SearchSellItem> list, ArrayList<SearchSellData.SearchSellItem> arrayList) {
        super(LayoutRes.item_search_sell, list);
        this.selectedItems = arrayList;
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        SearchSellData.SearchSellItem searchSellItem = (SearchSellData.SearchSellItem) obj;
        baseViewHolder.setText(ResourceIds.tv_name, searchSellItem.realName);
        ArrayList<SearchSellData.SearchSellItem> arrayList = this.selectedItems;
        if (arrayList != null && arrayList.contains(searchSellItem)) {
            // Both branches set the background, icon and tag, so recycled rows never keep another
            // row's highlight.
            baseViewHolder.getView(ResourceIds.ll_name).setBackgroundColor(ContextCompat.getColor(this.mContext, ColorRes.C_0D000000));
            baseViewHolder.getView(ResourceIds.iv_selected).setVisibility(View.VISIBLE);
            baseViewHolder.itemView.setTag(Boolean.TRUE);
        } else {
            baseViewHolder.getView(ResourceIds.ll_name).setBackgroundColor(ContextCompat.getColor(this.mContext, ColorRes.transparent));
            baseViewHolder.getView(ResourceIds.iv_selected).setVisibility(View.GONE);
            baseViewHolder.itemView.setTag(Boolean.FALSE);
        }
    }
}
