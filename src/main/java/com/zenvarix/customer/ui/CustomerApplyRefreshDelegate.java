/*
 * Pages the customer-apply list from BGARefreshLayout gestures: pull-to-refresh resets the page
 * index and reloads, while load-more advances pageIndex and requests the next page.
 */
package com.zenvarix.customer.ui;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

final class CustomerApplyRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final CustomerApplyListActivity activity;

    CustomerApplyRefreshDelegate(CustomerApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        CustomerApplyListActivity.resetPageIndex(activity);
        activity.requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more runs only when the last response set next to 1; returning false tells the
        // layout that no load started.
        if (activity.applyBean == null || activity.applyBean.next != 1) {
            return false;
        }
        activity.pageIndex++;
        activity.requestData();
        return true;
    }
}
