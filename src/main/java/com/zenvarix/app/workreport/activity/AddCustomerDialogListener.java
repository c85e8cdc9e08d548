/*
 * Reacts to a two-button dialog for AddEnterpriseCustomerActivity. Cancel opens the detail screen
 * for activity.customerInfo. Confirm dismisses successDialog and opens the invoice screen. Both
 * then finish the activity.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class AddCustomerDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
	final AddEnterpriseCustomerActivity activity;

	AddCustomerDialogListener(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancelClick() {
		EnterpriseVipDetailActivity.start(activity, activity.customerInfo);
		activity.finish();
	}

	@Override
	public final void onConfirmClick() {
		activity.successDialog.dismiss();
		EnterpriseInvoiceActivity.start(activity, 8, activity.customerInfo);
		activity.finish();
	}
}
