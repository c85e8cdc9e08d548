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
		// State 1 is SCROLL_STATE_DRAGGING, so the keyboard hides as soon as the list is dragged.
		if(newState == 1) {
			activity.hideKeyboard();
		}

	}
}
