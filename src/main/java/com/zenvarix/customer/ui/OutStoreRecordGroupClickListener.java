/*
 * Routes every group-header click to handleGroupClick; returning false leaves the click
 * unconsumed, so ExpandableListView still expands or collapses the group.
 */
package com.zenvarix.customer.ui;

import android.view.View;
import android.widget.ExpandableListView;

final class OutStoreRecordGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final OutStoreRecordAct activity;

    OutStoreRecordGroupClickListener(OutStoreRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        OutStoreRecordAct.handleGroupClick(activity);
        return false;
    }
}
