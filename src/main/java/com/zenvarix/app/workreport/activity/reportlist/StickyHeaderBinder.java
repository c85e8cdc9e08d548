/*
 * Adapts the sticky header container's data callback to AllReportListFragment. Whenever the
 * container reports a new position, the fragment's static bindSectionHeader fills the title and
 * count views given at construction for that position.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.widget.TextView;

import com.zenvarix.uicomp.widget.stickyitemdecoration.StickyHeadContainer;

public final class StickyHeaderBinder implements StickyHeadContainer.DataCallback {
    public final TextView titleView;
    public final TextView countView;
    public final AllReportListFragment fragment;

    public StickyHeaderBinder(AllReportListFragment fragment, TextView titleView, TextView countView) {
        this.fragment = fragment;
        this.titleView = titleView;
        this.countView = countView;
    }

    @Override
    public void onDataChange(int position) {
        AllReportListFragment.bindSectionHeader(fragment, titleView, countView, position);
    }
}
