/*
 * Hides the store page search keyboard once the user starts dragging the results list.
 */
package com.zenvarix.dorlerex.ui;

import androidx.recyclerview.widget.RecyclerView;

final class StorePageScrollListener extends RecyclerView.OnScrollListener {
    final StorePageSearchAct activity;

    StorePageScrollListener(StorePageSearchAct storePageSearchAct) {
        this.activity = storePageSearchAct;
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
