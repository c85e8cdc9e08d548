/*
 * Hides the search bar's keyboard in AbroadSearchSelectAct as soon as the user starts dragging the
 * list, and ignores scroll position updates.
 */
package com.zenvarix.app.workreport.activity;

import android.widget.AbsListView;

final class AbroadSearchScrollListener implements AbsListView.OnScrollListener {

    final AbroadSearchSelectAct activity;

    AbroadSearchScrollListener(AbroadSearchSelectAct activity) {

        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, a finger drag; idle and fling states
        // leave the keyboard alone.
        if (1 == scrollState) {
            this.activity.searchBar.hideKeyboard();
        }
    }
}
