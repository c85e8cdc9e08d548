/*
 * Handles the staff-list response for EnterpriseEmployeeActivity. Both outcomes stop the refresh
 * spinner. A non-null success is converted into BaseStaffListModel. That model either shows the
 * empty view with a toast, or hides it, stores the list on the activity and hands it to the
 * adapter.
 */
package com.zenvarix.app.workreport.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseStaffListModel;
import com.zenvarix.app.workreport.model.StaffInfo;

import java.util.List;

import app.workreport.adapter.StaffListAdapter;
import app.res5.StringIds;
import app.util.ToastUtils;

final class EmployeeListCallback implements OblatixCallBack.IRequestResponse {
	final EnterpriseEmployeeActivity activity;

	EmployeeListCallback(EnterpriseEmployeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String code, String message, Object data) {
		JSONObject response = (JSONObject)data;
		activity.refreshLayout.endRefreshing();
	}

	@Override
	public final void onSuccess(Object data) {
		JSONObject response = (JSONObject)data;
		activity.refreshLayout.endRefreshing();
		if(response != null) {
			BaseStaffListModel model = JSON.toJavaObject(response, BaseStaffListModel.class);
			// Emptiness is judged by the count field, not the list size, so a count of 0 shows the
			// empty state even if staffInfoResList holds entries.
			if(model.count == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				ToastUtils.showToastResId(activity, StringIds.has_no_employee, false);
			} else {
				activity.emptyView.setVisibility(View.GONE);
				StaffListAdapter adapter = activity.adapter;
				EnterpriseEmployeeActivity employeeActivity = activity;
				List<StaffInfo> staffList = model.staffInfoResList;
				EnterpriseEmployeeActivity.saveStaffList(employeeActivity, staffList);
				adapter.setStaffList(staffList);
			}
		}
	}
}
