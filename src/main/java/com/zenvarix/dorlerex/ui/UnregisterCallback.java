/*
 * After the server confirms that an employee account was unregistered, shows a success toast with
 * the employee's nickname, posts a RefreshEmployeeEvent on the default EventBus and closes the
 * detail screen.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import app.res9.StringResources;
import event.RefreshEmployeeEvent;

final class UnregisterCallback implements OblatixCallBack.IRequestResponse {
    final EmployeeDetailActivity activity;

    UnregisterCallback(EmployeeDetailActivity employeeDetailActivity) {
        this.activity = employeeDetailActivity;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject baseResponse = (JSONObject) response;
        // The toast is shown even if the screen is finishing; the event and finish happen only
        // while it is still open.
        activity.showToastMessage(activity.getString(StringResources.customer_employee_detail_unregister_account_success, activity.employee.nickname), false);
        if (!activity.isFinishing()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEmployeeEvent());
            activity.finish();
        }
    }

    @Override
    public void onFail(String code, String errorMsg, Object originalData) {
        // The fail branch shows nothing and keeps the screen open.
        JSONObject baseResponse = (JSONObject) originalData;
    }
}
