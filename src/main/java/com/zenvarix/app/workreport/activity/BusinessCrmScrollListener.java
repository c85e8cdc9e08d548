/*
 * Listens to a RecyclerView's scroll state and asks the owning BusinessCrmListAct to hide the
 * keyboard once a user drag begins; idle and settling states only reach the superclass.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class BusinessCrmScrollListener extends RecyclerView.OnScrollListener {
    final BusinessCrmListAct activity;

    BusinessCrmScrollListener(BusinessCrmListAct businessCrmListAct) {
        this.activity = businessCrmListAct;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The keyboard closes as soon as a drag starts.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.hideKeyboard();
        }
    }
}
