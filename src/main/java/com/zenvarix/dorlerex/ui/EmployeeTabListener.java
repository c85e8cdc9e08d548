package com.zenvarix.dorlerex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import app.res9.ColorRes;
import app.res9.ResourceIds;

/**
 * Keeps the inactive-list tabs in step with the pager: the selected tab's page is shown and its
 * title turns blue, 20dp and bold with the indicator; the tab left behind goes back to grey, 16dp.
 */
final class EmployeeTabListener implements TabLayout.OnTabSelectedListener {
    final EmployeeInactiveListActivity activity;

    EmployeeTabListener(EmployeeInactiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        if (tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(ResourceIds.tv_notice_tab);
            textView.setTextColor(ContextCompat.getColor(activity, ColorRes.C_3F75FC));
            textView.setTextSize(20);
            textView.getPaint().setFakeBoldText(true);
            tab.getCustomView().findViewById(ResourceIds.view_indicator).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(ResourceIds.tv_notice_tab);
            textView.setTextColor(ContextCompat.getColor(activity, ColorRes.C_999999));
            textView.setTextSize(16);
            textView.getPaint().setFakeBoldText(false);
            tab.getCustomView().findViewById(ResourceIds.view_indicator).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
