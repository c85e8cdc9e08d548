/*
 * Hides SearchSelectAct's keyboard when the user starts dragging the result list; idle and
 * settling states leave it alone.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class SearchSelectScrollListener extends RecyclerView.OnScrollListener {

    final SearchSelectAct activity;

    SearchSelectScrollListener(SearchSelectAct activity) {

        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.hideKeyboard();
        }
    }
}
