/*
 * Applies a successful seller unbind to CustomerSalesListAct. It removes the row at position from
 * the adapter data, tells the adapter what changed, and updates the activity's seller state. It
 * then brings back the footer row when the list has room again. A failure changes nothing.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class CustomerSalesDeleteCallback implements OblatixCallBack.IRequestResponse {

    final CustomerSalesListAct activity;
    final int position;

    CustomerSalesDeleteCallback(CustomerSalesListAct customerSalesListAct, int i) {
        this.activity = customerSalesListAct;
        this.position = i;
    }

    @Override
    public final void onSuccess(Object str) {
        JSONObject jSONObject = (JSONObject)str;
        if (!this.activity.isFinishing()) {
            // The data is removed before notifyItemRemoved, because RecyclerView expects the
            // backing list to be changed already when it is notified.
            this.activity.salesAdapter.getData().remove(this.position);
            this.activity.salesAdapter.notifyItemRemoved(this.position);
            // When one seller or none is left, a full refresh replaces the range update. Example:
            // removing position 2 of 5 sellers leaves 4, so the 2 rows at positions 2 and 3 are
            // refreshed.
            if (this.activity.salesAdapter.getRealItemCount() > 1) {
                // Rows after the removed one move up, so their positions are refreshed too (the
                // seller rows only: a footer row never changes).
                this.activity.salesAdapter.notifyItemRangeChanged(this.position, this.activity.salesAdapter.getRealItemCount() - this.position);
            } else {
                this.activity.salesAdapter.notifyDataSetChanged();
            }
            CustomerSalesListAct.onSellerRemoved(this.activity);
            // The footer is added only when the list is not full and no footer exists yet, so
            // repeated deletes never stack footers.
            if (!CustomerSalesListAct.isSellerListFull(this.activity) && this.activity.salesAdapter.getFooterLayoutCount() < 1) {
                this.activity.addFooterViews();
            }

        }

    }

    @Override
    public final void onFail(String str, String str2, Object str3) {
        JSONObject jSONObject = (JSONObject)str3;
    }
}
