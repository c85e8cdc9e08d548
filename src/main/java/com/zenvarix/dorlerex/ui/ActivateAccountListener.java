/*
 * Handles the two buttons of the reminder dialog on the employee detail screen. Confirm sends a
 * request asking the server to remind the given email to activate the account, with a loading
 * message while it runs; cancel only closes the dialog. The dialog is dismissed right after the
 * request is started, not when the answer arrives.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import com.zenvarix.network.ApiClient;
import app.res9.StringResources;

final class ActivateAccountListener implements CommonTwoButtonDialog.CommonDialogListener {
    final EmployeeDetailActivity activity;
    final String email;

    ActivateAccountListener(EmployeeDetailActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onConfirmClick() {
        // The request carries both the email and the current employee's did, so activity.employee
        // must be set before confirm is pressed.
        activity.doNetRequest(ApiClient.getService().remindActivateAccount(email, activity.employee.did), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject baseResponse = (JSONObject) response;
                // On success only a toast is shown; the fail branch shows nothing to the user.
                activity.showToastResource(StringResources.customer_employee_detail_email_send_success, false);
                activity.isFinishing();
            }

            @Override
            public void onFail(String code, String errorMsg, Object originalData) {
                JSONObject baseResponse = (JSONObject) originalData;
            }
        });
        activity.remindDialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        activity.remindDialog.dismiss();
    }
}
