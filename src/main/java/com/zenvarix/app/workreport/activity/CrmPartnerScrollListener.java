/*
 * Hides CrmPartnerAct's keyboard through the activity when the user starts dragging its
 * RecyclerView; other scroll states are passed to the superclass only.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CrmPartnerScrollListener extends RecyclerView.OnScrollListener {
    final CrmPartnerAct activity;

    CrmPartnerScrollListener(CrmPartnerAct crmPartnerAct) {
        this.activity = crmPartnerAct;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The keyboard hides on drag.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.hideKeyboard();
        }
    }
}
