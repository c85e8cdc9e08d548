/*
 * Acts on a tapped search result according to the activity's fromType. Type 8 opens the customer
 * detail screen. Type 16 stores the customer and asks for confirmation. Type 9 stores it and
 * returns it as the "result" extra with RESULT_OK before finishing. Any other type ignores the
 * tap.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;


import app.workreport.adapter.EnterpriseCustomerAdapter;

final class SearchItemClickListener2 implements EnterpriseCustomerAdapter.ItemClickListener {
	final EnterpriseCustomerSearchActivity activity;

	SearchItemClickListener2(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int position) {
		if(activity.getFromType() == 8) {
			EnterpriseVipDetailActivity.start(activity, activity.getSearchResults().get(position));
		} else if(activity.getFromType() == 16) {
			activity.setTheCustomer(activity.getSearchResults().get(position));
			activity.showConfirmDialog(activity);
		} else if(activity.getFromType() == 9) {
			activity.setTheCustomer(activity.getSearchResults().get(position));
			Intent intent = new Intent();
			intent.putExtra("result", activity.getTheCustomer());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}

	}
}
