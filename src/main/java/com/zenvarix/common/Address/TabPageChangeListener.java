/*
 * Keeps tabs in step with page swipes. It selects the tab at the selected page's index only when
 * that tab is not already selected, since tab selection in turn moves the pager.
 */
package com.zenvarix.common.Address;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final AddressDialogFragment dialog;

    TabPageChangeListener(AddressDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout.Tab tabAt = dialog.tabLayout.getTabAt(position);
        if (null != tabAt && !tabAt.isSelected()) {
            tabAt.select();
        }
    }
}
