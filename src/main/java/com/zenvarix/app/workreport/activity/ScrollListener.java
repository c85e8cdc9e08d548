/*
 * Hides the search activity's keyboard when the user starts dragging the result list.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class ScrollListener extends RecyclerView.OnScrollListener {
    final SearchEnterpriseForInvoiceActivity activity;

    ScrollListener(SearchEnterpriseForInvoiceActivity searchEnterpriseForInvoiceActivity) {
        this.activity = searchEnterpriseForInvoiceActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i7, int i8) {
        super.onScrolled(recyclerView, i7, i8);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i7) {
        super.onScrollStateChanged(recyclerView, i7);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so flings and settling do not hide the
        // keyboard again.
        if (1 == i7) {
            this.activity.hideKeyboard();
        }
    }
}
