/*
 * Confirming this dialog dismisses it, hides the soft keyboard and finishes
 * AddEnterpriseCustomerActivity. Cancel does nothing.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class AddCustomerExitListener implements CommonTwoButtonDialog.CommonDialogListener {
	final AddEnterpriseCustomerActivity activity;

	AddCustomerExitListener(AddEnterpriseCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancelClick() {
	}

	@Override
	public final void onConfirmClick() {
		activity.exitDialog.dismiss();
		// getCurrentFocus returns null when no view holds focus, so the window token is read only
		// when a focused view exists.
		if(activity.getCurrentFocus() != null) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}

		activity.finish();
	}
}
