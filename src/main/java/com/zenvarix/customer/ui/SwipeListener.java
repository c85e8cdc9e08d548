/*
 * Swipe-list callbacks for StoreRecordAct. A tap on a row opens the detail dialog for its record.
 * Opening a row closes the one already open, tracked in openItemPosition. After rows are
 * dismissed, the result area is resized or decoding resumes. The other callbacks only log or do
 * nothing.
 */
package com.zenvarix.customer.ui;

import com.nineoldandroid.animal.swipelistview.BaseSwipeListViewListener;

import com.twitter.sdk.android.core.models.AppHelper;

final class SwipeListener extends BaseSwipeListViewListener {
    final StoreRecordAct activity;

    @Override
    public void onListChanged() {
    }

    @Override
    public void onClickFrontView(int position) {
        AppHelper.logV("swipe", String.format("onClickFrontView %d", position));
        // the list shows the records in reverse order
        activity.currentRecord = activity.records.get(activity.records.size() - 1 - position);
        // decoding waits while the record dialog covers the preview
        activity.pauseDecoding();
        StoreRecordAct.showDetailDialog(activity, true);
    }

    @Override
    public void onStartOpen(int position, int direction) {
        AppHelper.logV("swipe", String.format("onStartOpen %d - action %d", position, direction));
    }

    @Override
    public void onOpened(int position) {
        // Only one row stays open: the previous row closes before openItemPosition moves. -1 means
        // no row is open.
        if (activity.openItemPosition != -1)
            activity.listView.closeItem(activity.openItemPosition);
        activity.openItemPosition = position;
    }

    @Override
    public void onClosed(int position) {
        // Cleared only when the closed row is the one being tracked.
        if (activity.openItemPosition == position)
            activity.openItemPosition = -1;
    }

    @Override
    public void onLastListItem() {
    }

    @Override
    public void onStartClose(int position) {
        AppHelper.logV("swipe", String.format("onStartClose %d", position));
    }

    @Override
    public void onClickBackView(int position) {
        AppHelper.logV("swipe", String.format("onClickBackView %d", position));
    }

    @Override
    public void onDismiss(int[] dismiss) {
        // Positions are removed one by one in the given order through removeRecordAt, with an
        // adapter refresh after each.
        for (int position : dismiss) {
            StoreRecordAct.removeRecordAt(activity, position);
            activity.adapter.notifyDataSetChanged();
        }
        // While records remain and resultLayoutParams is set, the result height is recalculated.
        // If the list becomes empty or there are no params, decoding resumes instead.
        if (activity.resultLayoutParams != null && activity.records.size() > 0) {
            activity.updateResultHeight();
        } else {
            activity.resumeDecoding();
        }
    }

    SwipeListener(StoreRecordAct activity) {
        this.activity = activity;
    }
}
