/*
 * Hides the search bar's keyboard once the result list enters scroll state 1, which is
 * AbsListView's SCROLL_STATE_TOUCH_SCROLL (the user dragging); scroll positions are ignored.
 */
package app.customer.search;

import android.widget.AbsListView;

final class ListScrollListener
	implements AbsListView.OnScrollListener
{

	final CustomerSearchActivity activity;

	public final void onScroll
			(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	public final void onScrollStateChanged
			(AbsListView view, int scrollState)
	{
		if(1 == scrollState)
			activity.searchBar.hideKeyboard();
	}

	ListScrollListener(CustomerSearchActivity customerSearchActivity)
	{
	    activity = customerSearchActivity;
	}
}
