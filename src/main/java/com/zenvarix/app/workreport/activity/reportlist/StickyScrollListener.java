/*
 * Shows or hides the sticky header container as the fragment's RecyclerView scrolls. In both
 * callbacks the refreshing check on the fragment's refresh layout runs last, so while refreshing
 * it overrides any visibility set just before and keeps the header gone.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenvarix.uicomp.widget.stickyitemdecoration.StickyHeadContainer;

final class StickyScrollListener extends RecyclerView.OnScrollListener {
    final StickyHeadContainer container;
    final AllReportListFragment fragment;

    StickyScrollListener(AllReportListFragment fragment, StickyHeadContainer container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Scrolling down (positive dy) shows the header. Scrolling up leaves its visibility
        // unchanged.
        if (dy > 0) {
            container.setVisibility(View.VISIBLE);
        }
        if (fragment.refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(-1) is true when the list is away from its top, so at rest the
        // header shows only when content has been scrolled past the top.
        boolean b = recyclerView.canScrollVertically(-1);
        container.setVisibility(b ? View.VISIBLE : View.GONE);

        if (fragment.refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            container.setVisibility(View.GONE);
        }
    }
}
