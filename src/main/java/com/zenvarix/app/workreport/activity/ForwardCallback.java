/*
 * Completes the report-forward request that ForwardConfirmListener enqueues. Both outcomes dismiss
 * the activity's loading dialog. Only a success shows a success toast and finishes
 * ReportSelectForwardActivity.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res5.StringIds;

final class ForwardCallback extends OblatixCallBack<JSONObject> {
	final ReportSelectForwardActivity activity;

	ForwardCallback(ReportSelectForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String code, String message, JSONObject data) {
		JSONObject response = data;
		// On failure no message is shown and the screen stays open with its current selection.
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject data) {
		JSONObject response = data;
		ReportSelectForwardActivity forwardActivity = activity;
		forwardActivity.dismissLoadingDialog();
		androidx.camera.core.impl.utils.a_2.showSuccessToast(activity, activity.getString(StringIds.str_forward_success), 1);
		activity.finish();
	}
}
