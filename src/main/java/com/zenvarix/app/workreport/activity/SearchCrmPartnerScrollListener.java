package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class SearchCrmPartnerScrollListener extends RecyclerView.OnScrollListener {
    final SearchCrmPartnerAct activity;

    SearchCrmPartnerScrollListener(SearchCrmPartnerAct searchCrmPartnerAct) {
        this.activity = searchCrmPartnerAct;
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
