/*
 * Watches a RecyclerView's scroll state for CrmFinalCustomerAct and calls the activity's
 * hideKeyboard when a user drag starts; every other state change only reaches the superclass.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CrmFinalCustomerScrollListener extends RecyclerView.OnScrollListener {
    final CrmFinalCustomerAct activity;

    CrmFinalCustomerScrollListener(CrmFinalCustomerAct crmFinalCustomerAct) {
        this.activity = crmFinalCustomerAct;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The keyboard hides when a drag begins.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.hideKeyboard();
        }
    }
}
