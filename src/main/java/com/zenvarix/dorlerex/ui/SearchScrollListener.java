/*
 * Hides the search bar keyboard when the user starts dragging the customer search list.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {
    final CustomerSearchAct activity;

    SearchScrollListener(CustomerSearchAct customerSearchAct) {
        this.activity = customerSearchAct;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 is SCROLL_STATE_TOUCH_SCROLL, a touch drag; fling and idle leave the keyboard alone.
        if (1 == scrollState) {
            activity.searchBar.hideKeyboard();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
