/*
 * Pages the store-record history from BGARefreshLayout gestures. Refresh resets pageNo to 1 and
 * reloads, and load-more asks for the next page.
 */
package com.zenvarix.customer.ui;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

final class StoreRecordListRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final StoreRecordListAct activity;

    StoreRecordListRefreshDelegate(StoreRecordListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.pageNo = 1;
        activity.loadData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with 20 histories held and a total of 45, load-more fetches the next page;
        // at 45 of 45 it returns false.
        if (activity.histories.size() < activity.total) {
            activity.pageNo = activity.pageNo + 1;
            activity.loadData(true);
            return true;
        }
        return false;
    }
}
