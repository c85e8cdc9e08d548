package com.zenvarix.app.workreport.activity;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.res5.ColorResourceIds;
import app.res5.ViewIds;

/**
 * The summary's tabs: the selected one turns its page on and is drawn dark and bold with its
 * indicator, as onCreate draws the first; the one left goes back to grey without it.
 */
final class WorkReportTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final WorkReportSummaryActivity activity;

    WorkReportTabSelectedListener(WorkReportSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        style(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(ViewIds.tv_notice_tab);
        textView.setTextColor(activity.getResources().getColor(selected ? ColorResourceIds.C_333333 : ColorResourceIds.C_999999));
        textView.getPaint().setFakeBoldText(selected);
        textView.invalidate();
        tab.getCustomView().findViewById(ViewIds.view_indicator).setVisibility(selected ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
