/*
 * Allows pull-down refresh on EmployeeManageActivity only while its list is scrolled to the top.
 */
package com.zenvarix.dorlerex.ui;

import androidx.recyclerview.widget.RecyclerView;

final class EmployeeManageScrollListener extends RecyclerView.OnScrollListener {
    final EmployeeManageActivity activity;

    EmployeeManageScrollListener(EmployeeManageActivity act) {
        super();
        this.activity = act;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is true when content lies above the visible area, so refresh
        // stays off until the list reaches its top.
        if (this.activity.indexLayout.getRecyclerView().canScrollVertically(-1)) {
            this.activity.refreshLayout.setPullDownRefreshEnable(false);
        } else {
            this.activity.refreshLayout.setPullDownRefreshEnable(true);
        }

    }
}
