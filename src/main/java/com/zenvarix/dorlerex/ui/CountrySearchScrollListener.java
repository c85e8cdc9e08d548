/*
 * Hides the search bar's keyboard once the user starts dragging the country list, and ignores
 * every other scroll event.
 */
package com.zenvarix.dorlerex.ui;

import android.widget.AbsListView;

final class CountrySearchScrollListener implements AbsListView.OnScrollListener {
    final CountrySearchActivity activity;

    CountrySearchScrollListener(CountrySearchActivity countrySearchActivity) {
        this.activity = countrySearchActivity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // State 1 is AbsListView's SCROLL_STATE_TOUCH_SCROLL, the finger-drag state, so idle and
        // fling changes do nothing.
        if (1 == scrollState) {
            activity.searchBar.hideKeyboard();
        }
    }
}
