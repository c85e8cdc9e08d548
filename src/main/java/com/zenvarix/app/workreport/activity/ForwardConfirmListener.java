/*
 * Confirming the forward dialog in ReportSelectForwardActivity sends the report to the chosen
 * users. It dismisses the dialog and shows a loading message. It then enqueues reportForward with
 * the session username, the display nickname, reportNo and selectedUsers serialized to JSON, and
 * leaves the rest to ForwardCallback.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.api.ApiClientManager;
import app.core.CommonUtils;
import app.res5.StringIds;

final class ForwardConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
	final ReportSelectForwardActivity activity;

	ForwardConfirmListener(ReportSelectForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancelClick() {
	}

	@Override
	public final void onConfirmClick() {
		activity.loadingDialog5.dismiss();
		ReportSelectForwardActivity forwardActivity = activity;
		forwardActivity.showMessageDialog(StringIds.loading, true);
		ApiClientManager.getApi().reportForward(SessionManager.getInstance().getUsername(), CommonUtils.getDisplayNickname(), forwardActivity.reportNo, JSON.toJSONString(forwardActivity.selectedUsers))
				.enqueue(new ForwardCallback(forwardActivity));
	}
}
