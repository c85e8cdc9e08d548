/*
 * Styles the tabs of the inactive employee list and drives the pager from them. A selected tab
 * turns the pager to its page without animation and shows blue 20sp bold text with its indicator;
 * an unselected one returns to grey 16sp plain text with the indicator hidden. Tabs without a
 * custom view only switch the page.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import customerres.ColorRes;
import app.res9.ResourceIds;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final EmployeeInactiveListActivity activity;

    TabSelectedListener(EmployeeInactiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 进行选择item后，设置viewpager的current
        activity.viewPager.setCurrentItem(tab.getPosition(), false);
        if (tab.getCustomView() != null) {
            TextView tabText = tab.getCustomView().findViewById(ResourceIds.tv_notice_tab);
            tabText.setTextColor(activity.getResources().getColor(ColorRes.C_3F75FC));
            // setTextSize with one argument uses sp units.
            tabText.setTextSize(20);
            tabText.getPaint().setFakeBoldText(true);
            tab.getCustomView().findViewById(ResourceIds.view_indicator).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // 没有选中的需要设置成普通状态
        if (tab.getCustomView() != null) {
            TextView tabText = tab.getCustomView().findViewById(ResourceIds.tv_notice_tab);
            tabText.setTextColor(activity.getResources().getColor(ColorRes.C_999999));
            tabText.setTextSize(16);
            tabText.getPaint().setFakeBoldText(false);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not
            // shift between states.
            tab.getCustomView().findViewById(ResourceIds.view_indicator).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tapping the current tab again changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
