/*
 * Hides the store search keyboard once the user starts dragging the results list.
 */
package com.zenvarix.dorlerex.ui;

import androidx.recyclerview.widget.RecyclerView;

final class StoreSearchScrollListener extends RecyclerView.OnScrollListener {
    final StoreSearchActivity activity;

    StoreSearchScrollListener(StoreSearchActivity storeSearchActivity) {
        this.activity = storeSearchActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING; settling and idle leave the keyboard as it is.
        if (1 == newState) {
            activity.searchBar.hideKeyboard();
        }
    }
}
