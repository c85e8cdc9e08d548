/*
 * Click handler on a sales row that asks CustomerSalesListAct to show its delete confirmation for
 * that row.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public final class SalesItemClickListener implements View.OnClickListener {
    public final CustomerSalesListAct.SalesInfoAdapter ownerAdapter;
    public final BaseViewHolder holder;

    public SalesItemClickListener(CustomerSalesListAct.SalesInfoAdapter ownerAdapter, BaseViewHolder holder) {
        this.ownerAdapter = ownerAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is read at click time, so the row's current position is used after
        // earlier inserts or removals; it can be -1 while the adapter is updating.
        CustomerSalesListAct.showDeleteConfirmDialog(ownerAdapter.salesListAct, holder.getAdapterPosition());
    }
}
