/*
 * After a successful request it returns the activity's stored customer as the "result" extra with
 * RESULT_OK and finishes EnterpriseCustomerSearchActivity. A failure does nothing, so the screen
 * stays open.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

final class SearchResultCallback2 implements OblatixCallBack.IRequestResponse {
	final EnterpriseCustomerSearchActivity activity;

	SearchResultCallback2(EnterpriseCustomerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String code, String message, Object data) {
		JSONObject response = (JSONObject)data;
	}

	@Override
	public final void onSuccess(Object data) {
		JSONObject response = (JSONObject)data;
		Intent intent = new Intent();
		// getTheCustomer is read when the response arrives, so it must still hold the chosen
		// customer then.
		intent.putExtra("result", activity.getTheCustomer());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
