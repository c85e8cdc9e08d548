/*
 * Keeps the report filter drawer's choices provisional. Opening the drawer snapshots the
 * activity's watch-all, source and tag selections. Closing it puts the snapshot values back and
 * refreshes the switch and both selection views to match.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

final class DrawerStateListener implements DrawerLayout.DrawerListener {
    final WorkReportPagerAct act;

    @Override
    public void onDrawerOpened(View drawerView) {
        act.lastWatchAll = act.watchAll;
        act.lastSourceSelect = act.sourceSelect;
        act.lastTagSelect = act.tagSelect;

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Each current value is overwritten by its snapshot, so edits made while the drawer was
        // open survive only if the last* fields were updated before it closed.
        if (act.lastWatchAll != act.watchAll) {
            act.watchAll = act.lastWatchAll;
        }
        if (act.lastSourceSelect != act.sourceSelect) {
            act.sourceSelect = act.lastSourceSelect;
        }
        if (act.lastTagSelect != act.tagSelect) {
            act.tagSelect = act.lastTagSelect;
        }
        act.switchWatchAll.setCheck(act.watchAll);
        act.updateSourceSelection(act.sourceSelect);
        act.updateTagSelection(act.tagSelect);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    DrawerStateListener(WorkReportPagerAct act) {
        this.act = act;
    }
}
