/*
 * Lets SearchCrmFinalCustomerAct drop the soft keyboard when its list is dragged, by calling the
 * activity's hideKeyboard from a RecyclerView scroll listener.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CrmFinalScrollListener extends RecyclerView.OnScrollListener {
	final SearchCrmFinalCustomerAct activity;

	CrmFinalScrollListener(SearchCrmFinalCustomerAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// Dragging the list hides the keyboard. Other states do nothing.
		if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
			activity.hideKeyboard();
		}

	}
}
