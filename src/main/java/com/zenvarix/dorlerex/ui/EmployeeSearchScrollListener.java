/*
 * Hides the search bar keyboard of EmployeeSearchActivity once the user starts a touch scroll on
 * its list; the per-frame onScroll callback is left empty.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.AbsListView;

final class EmployeeSearchScrollListener implements AbsListView.OnScrollListener {

    final EmployeeSearchActivity activity;

    EmployeeSearchScrollListener(EmployeeSearchActivity employeeSearchActivity) {
        activity = employeeSearchActivity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // The value 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL; idle and fling states are ignored.
        if (1 == i) {
            activity.searchBar.hideKeyboard();
        }
    }
}
