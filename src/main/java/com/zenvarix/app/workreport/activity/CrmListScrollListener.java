/*
 * Lets SearchBusinessCrmListAct drop the soft keyboard while its list scrolls, by calling the
 * activity's hideKeyboard from a RecyclerView scroll listener.
 */
package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

final class CrmListScrollListener extends RecyclerView.OnScrollListener {
	final SearchBusinessCrmListAct activity;

	CrmListScrollListener(SearchBusinessCrmListAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// The keyboard hides as soon as the list is dragged.
		if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
			activity.hideKeyboard();
		}

	}
}
