/*
 * Scroll listener that moves a small slide-block indicator in step with the horizontal tools list.
 * Each scroll maps the list's offset onto a 17dp track.
 */
package com.brarofen.abroad.widget;

import app.util.DensityUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.uicomp.utils.ViewHelper;

final class HomeToolsScrollListener extends RecyclerView.OnScrollListener {

    final HomeToolsView homeToolsView;

    HomeToolsScrollListener(HomeToolsView homeToolsView) {
        this.homeToolsView = homeToolsView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int slideBlockMaxWidth = DensityUtil.dip2px(homeToolsView.getContext(), 17f);
        // The largest reachable offset is the content range plus both paddings, minus the screen
        // width.
        int scrollMaxX = recyclerView.computeHorizontalScrollRange() + recyclerView.getPaddingStart() +
                recyclerView.getPaddingEnd() - DensityUtil.getScreenWidth();
        int scrollX = recyclerView.computeHorizontalScrollOffset();
        // Integer scaling truncates. If 17dp is 51px, scrollMaxX is 420 and scrollX is 210, then
        // leftMargin is 210*51/420 = 25.
        int leftMargin = scrollX * slideBlockMaxWidth / scrollMaxX;
        if (ViewHelper.isRtl()) {
            // In right-to-left layouts the block moves from the far end, so the margin becomes 51
            // - 25 = 26 in that example.
            ViewHelper.setLeftMargin(homeToolsView.slideBlock, slideBlockMaxWidth - leftMargin);
        } else {
            ViewHelper.setLeftMargin(homeToolsView.slideBlock, leftMargin);
        }
    }
}
