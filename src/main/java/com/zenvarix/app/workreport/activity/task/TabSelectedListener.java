/*
 * Forwards VisitListActivity tab changes to updateTabStyle, which styles the newly selected tab as
 * active and the tab being left as inactive; reselecting a tab changes nothing because its style
 * is already active.
 */
package com.zenvarix.app.workreport.activity.task;

import com.google.android.material.tabs.TabLayout;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final VisitListActivity activity;

    TabSelectedListener(VisitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.updateTabStyle(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.activity.updateTabStyle(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
