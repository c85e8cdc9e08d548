/*
 * Keeps the tab strip of the inactive employee list in step with the pager: when a page is
 * selected, for example by swiping, the matching tab is selected.
 */
package com.zenvarix.dorlerex.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final EmployeeInactiveListActivity activity;

    TabPageChangeListener(EmployeeInactiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        TabLayout.Tab tabAt = activity.tabLayout.getTabAt(i);
        // The isSelected check skips tabs already chosen, so a page set from a tab tap does not
        // select that tab again.
        if (tabAt != null && !tabAt.isSelected()) {
            tabAt.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
