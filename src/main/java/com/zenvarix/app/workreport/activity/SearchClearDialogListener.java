/*
 * Confirming this dialog of EnterpriseCustomerSearchActivity dismisses it and calls the activity's
 * submitStaffInfo. Cancel does nothing.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SearchClearDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
	final EnterpriseCustomerSearchActivity activity;

	SearchClearDialogListener(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancelClick() {
	}

	@Override
	public final void onConfirmClick() {
		activity.getDialog().dismiss();
		activity.submitStaffInfo(activity);
	}
}
