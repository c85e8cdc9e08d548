/*
 * Closes EnterpriseEmployeeActivity whenever the view it is attached to is clicked.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final EnterpriseEmployeeActivity activity;

	FinishClickListener(EnterpriseEmployeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
