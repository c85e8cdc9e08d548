package com.zenvarix.app.workreport.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the keyboard once the user starts dragging the list.
 * Other states leave it alone.
 */
final class SearchScrollListener extends RecyclerView.OnScrollListener {
	final EnterpriseCustomerSearchActivity activity;

	SearchScrollListener(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
			activity.hideKeyboard();
		}

	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
