/*
 * Handles swipe-list events for OutStoreRecordEditAct. When another row opens, it closes the
 * previously opened row and tracks the open one in selectedPosition. Dismissed rows are removed
 * from editItems, and start and click events are only logged.
 */
package com.zenvarix.customer.ui;

final class SwipeListenerAdapter extends com.nineoldandroid.animal.swipelistview.BaseSwipeListViewListener {
    private final OutStoreRecordEditAct activity;

    SwipeListenerAdapter(OutStoreRecordEditAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOpen(int position, int action) {
        // Logging only: the formatted message goes to AppHelper.logV under tag swipe.
        com.twitter.sdk.android.core.models.AppHelper.logV("swipe", String.format("onStartOpen %d - action %d", position, action));
    }

    /**
     * Keeps one selected position, with -1 meaning none; a previous selection is passed to
     * swipeList.closeItem before being replaced.
     */
    @Override
    public void onOpened(int position) {
        if (activity.selectedPosition != -1) {
            activity.swipeList.closeItem(activity.selectedPosition);
        }
        activity.selectedPosition = position;
    }

    @Override
    public void onStartClose(int position) {
        com.twitter.sdk.android.core.models.AppHelper.logV("swipe", String.format("onStartClose %d", position));
    }

    @Override
    public void onClosed(int position) {
        // Clearing only when the closed row is the selected one keeps a newer selection intact,
        // e.g. closing row 2 after row 5 opened leaves 5.
        if (activity.selectedPosition == position) {
            activity.selectedPosition = -1;
        }
    }

    @Override
    public void onClickFrontView(int position) {
        com.twitter.sdk.android.core.models.AppHelper.logV("swipe", String.format("onClickFrontView %d", position));
    }

    @Override
    public void onClickBackView(int position) {
        com.twitter.sdk.android.core.models.AppHelper.logV("swipe", String.format("onClickBackView %d", position));
    }

    @Override
    public void onListChanged() {
    }

    @Override
    public void onDismiss(int[] reverseSortedPositions) {
        // Positions arrive in descending order, so removing a higher index first never shifts the
        // lower ones still to come, e.g. 7 then 3.
        for (int position : reverseSortedPositions) {
            activity.editItems.remove(position);
            activity.editAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLastListItem() {
    }
}
