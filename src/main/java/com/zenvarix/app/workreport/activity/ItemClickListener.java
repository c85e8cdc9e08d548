/*
 * Turns a tap in the activity's list into a report index by subtracting header views, then opens
 * that report.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final WorkReportBaseActivity parent;

    ItemClickListener(WorkReportBaseActivity workReportBaseActivity) {
        this.parent = workReportBaseActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i7, long j7) {
        int headerViewsCount = i7 - this.parent.listView.getHeaderViewsCount();
        // Headers give a negative index and are ignored; position 2 under one header opens report
        // 1.
        if (headerViewsCount >= 0) {
            WorkReportBaseActivity workReportBaseActivity = this.parent;
            workReportBaseActivity.openReportDetailAt(i7 - workReportBaseActivity.listView.getHeaderViewsCount());
        }
    }
}
