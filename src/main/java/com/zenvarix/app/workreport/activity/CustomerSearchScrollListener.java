/*
 * Scroll listener for StockWeekPlanCustomerSearchAct that reaches through the activity to its
 * searchBar and hides that bar's keyboard when a drag starts; other scroll states only reach the
 * superclass.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CustomerSearchScrollListener extends RecyclerView.OnScrollListener {
    final StockWeekPlanCustomerSearchAct activity;

    CustomerSearchScrollListener(StockWeekPlanCustomerSearchAct stockWeekPlanCustomerSearchAct) {
        this.activity = stockWeekPlanCustomerSearchAct;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The search bar drops its soft input when a drag begins.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.searchBar.hideKeyboard();
        }
    }
}
