/*
 * Turns a 1-based breadcrumb position into a 0-based item and selects it on the shared
 * PagerController; position 1 selects item 0.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.view.View;

import pager.PagerController;

public final class ReportPageClickListener implements View.OnClickListener {
    public final int position;

    public ReportPageClickListener(int position) {
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        PagerController.getInstance().setCurrentItem(position - 1);
    }
}
