/*
 * Forwards every tap on a search result to the activity's onResultClicked. It drops the position,
 * view and id, so the subclass must find the tapped row itself.
 */
package app.customer.search;

import android.view.View;
import android.widget.AdapterView;

final class ResultItemClickListener
	implements AdapterView.OnItemClickListener
{

	final CustomerSearchActivity activity;

	public final void onItemClick
			(AdapterView adapterview, View view, int position, long id)
	{
	    activity.onResultClicked();
	}

	ResultItemClickListener(CustomerSearchActivity customerSearchActivity)
	{
	    activity = customerSearchActivity;
	}
}
