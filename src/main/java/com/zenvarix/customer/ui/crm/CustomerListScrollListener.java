/*
 * Turns pull-down refresh on only while the customer list is scrolled to its top. Anywhere else, a
 * downward drag scrolls the list instead of starting a refresh.
 */
package com.zenvarix.customer.ui.crm;

import androidx.recyclerview.widget.RecyclerView;

final class CustomerListScrollListener extends RecyclerView.OnScrollListener {
    final CrmCustomerListActivity activity;

    CustomerListScrollListener(CrmCustomerListActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is false only when the list cannot move further up, which means
        // it is at the top. The check uses the indexable layout's inner list, not the list passed
        // in.
        if (!activity.indexableLayout.getRecyclerView().canScrollVertically(-1)) {
            activity.refreshLayout.setPullDownRefreshEnable(true);
        } else {
            activity.refreshLayout.setPullDownRefreshEnable(false);
        }
    }
}
