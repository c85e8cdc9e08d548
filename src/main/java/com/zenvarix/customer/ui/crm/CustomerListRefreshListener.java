/*
 * Connects the customer list's pull-to-refresh layout to a full reload of the list. Requests to
 * load more are turned down.
 */
package com.zenvarix.customer.ui.crm;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

final class CustomerListRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CrmCustomerListActivity activity;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that there is nothing more to load, so no load-more
        // state begins.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reload passes false. Loading more always returns false.
        activity.loadCustomers(false);
    }

    CustomerListRefreshListener(CrmCustomerListActivity act) {
        super();
        activity = act;
    }
}
