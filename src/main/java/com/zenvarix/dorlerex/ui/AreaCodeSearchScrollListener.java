/*
 * Hides the search bar's keyboard on AreaCodeSearchActivity as soon as the user starts dragging
 * its list; the frequent onScroll position updates are ignored.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.AbsListView;

final class AreaCodeSearchScrollListener implements AbsListView.OnScrollListener {

    final AreaCodeSearchActivity activity;

    AreaCodeSearchScrollListener(AreaCodeSearchActivity actSearch) {
        this.activity = actSearch;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so idle and fling states leave the
        // keyboard alone.
        if (1 == scrollState) {
            activity.searchBar.hideKeyboard();
        }
    }
}
