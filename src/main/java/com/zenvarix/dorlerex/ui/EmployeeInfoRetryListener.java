/*
 * Listens to the employee info page's join confirmation dialog. The confirm action dismisses it
 * and starts uploadAndSubmit, while the cancel action only dismisses it and submits nothing.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class EmployeeInfoRetryListener implements CommonTwoButtonDialog.CommonDialogListener {
    final EmployeeInfoActivity activity;

    @Override
    public final void onCancelClick() {
        activity.joinConfirmDialog.dismiss();
    }

    EmployeeInfoRetryListener(EmployeeInfoActivity employeeInfoActivity) {
        this.activity = employeeInfoActivity;
    }

    @Override
    public final void onConfirmClick() {
        activity.joinConfirmDialog.dismiss();
        activity.uploadAndSubmit();
    }
}
