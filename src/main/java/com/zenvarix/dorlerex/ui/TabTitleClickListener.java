/*
 * Handles a click on one tab title built by EmployeeReviewTabAdapter: it moves the activity's
 * viewPager to that tab and removes the red dot badge from the clicked title.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public final class TabTitleClickListener implements View.OnClickListener {

    public final EmployeeReviewTabAdapter adapter;
    public final int position;
    public final BadgePagerTitleView titleView;

    public TabTitleClickListener(EmployeeReviewTabAdapter employeeReviewTabAdapter, int i, BadgePagerTitleView badgePagerTitleView) {
        adapter = employeeReviewTabAdapter;
        position = i;
        titleView = badgePagerTitleView;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.viewPager.setCurrentItem(position);
        // Setting the badge view to null removes the dot for good, since the adapter turns
        // auto-cancel off.
        titleView.setBadgeView(null);
    }
}
