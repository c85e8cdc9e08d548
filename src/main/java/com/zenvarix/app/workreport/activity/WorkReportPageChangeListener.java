package com.zenvarix.app.workreport.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A page swiped to selects its tab in the summary, so the tab row follows the pages. */
final class WorkReportPageChangeListener implements ViewPager.OnPageChangeListener {
    final WorkReportSummaryActivity activity;

    WorkReportPageChangeListener(WorkReportSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
