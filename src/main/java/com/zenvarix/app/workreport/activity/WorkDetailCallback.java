/*
 * Handles the detail request of ActivityWorkDetail. Either outcome ends the pull-down refresh if
 * the activity is not finishing. A non-null success is converted to WorkReportDetail, stored on
 * the activity and bound to the views.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.WorkReportDetail;

final class WorkDetailCallback implements OblatixCallBack.IRequestResponse {
	final ActivityWorkDetail activity;

	WorkDetailCallback(ActivityWorkDetail activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String code, String message, Object data) {
		JSONObject response = (JSONObject)data;
		if(!activity.isFinishing()) {
			activity.refreshView.onPullDownRefreshComplete();
		}

	}

	@Override
	public final void onSuccess(Object data) {
		JSONObject response = (JSONObject)data;
		if(!activity.isFinishing()) {
			activity.refreshView.onPullDownRefreshComplete();
			if(response != null) {
				activity.detail = JSON.toJavaObject(response, WorkReportDetail.class);
				ActivityWorkDetail.bindDetail(activity);
				// Pull refresh is switched off only after a successful load; a failure leaves it
				// on for another try.
				activity.refreshView.setPullRefreshEnabled(false);
			}

		}
	}
}
