/*
 * Sends every group click, whichever group was tapped, to ScanPurchaseAct.handleGroupClick.
 */
package com.zenvarix.customer.ui.selrevel;

import android.view.View;
import android.widget.ExpandableListView;

final class ScanGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ScanPurchaseAct activity;

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        ScanPurchaseAct.handleGroupClick(this.activity);
        // Returning false leaves the click unconsumed, so ExpandableListView still expands or
        // collapses the group.
        return false;
    }

    ScanGroupClickListener(ScanPurchaseAct activity) {
        this.activity = activity;
    }

}
