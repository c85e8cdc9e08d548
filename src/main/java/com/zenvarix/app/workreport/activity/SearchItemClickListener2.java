package com.zenvarix.app.workreport.activity;

import android.content.Intent;

import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;

import app.workreport.adapter.EnterpriseCustomerAdapter;

/**
 * Handles a tapped result by fromType. 8 opens the customer detail, 16 asks for confirmation, and
 * 9 returns the customer to the caller.
 */
final class SearchItemClickListener2 implements EnterpriseCustomerAdapter.ItemClickListener {
	final EnterpriseCustomerSearchActivity activity;

	SearchItemClickListener2(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int position) {
		// position must index the current customer list. Any other fromType ignores the tap.
		if(activity.fromType == 8) {
			EnterpriseVipDetailActivity.start(activity, (EnterpriseCustomerInfo)EnterpriseCustomerSearchActivity.getCustomerList(activity).get(position));
		} else if(activity.fromType == 16) {
			activity.enterprise = (EnterpriseCustomerInfo)EnterpriseCustomerSearchActivity.getCustomerList(activity).get(position);
			EnterpriseCustomerSearchActivity.showConfirmDialog(activity);
		} else if(activity.fromType == 9) {
			activity.enterprise = (EnterpriseCustomerInfo)EnterpriseCustomerSearchActivity.getCustomerList(activity).get(position);
			Intent intent = new Intent();
			intent.putExtra("result", activity.enterprise);
			activity.setResult(-1, intent);
			activity.finish();
		}

	}
}
