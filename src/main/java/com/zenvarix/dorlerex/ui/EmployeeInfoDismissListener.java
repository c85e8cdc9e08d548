/*
 * Listens to the employee info page's exit dialog. The cancel action dismisses the dialog and
 * leaves the page through leavePage, while the confirm action only dismisses it, so the user stays
 * on the page.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class EmployeeInfoDismissListener implements CommonTwoButtonDialog.CommonDialogListener {
    final EmployeeInfoActivity activity;

    @Override
    public final void onCancelClick() {
        activity.createExitDialog.dismiss();
        activity.leavePage();
    }

    EmployeeInfoDismissListener(EmployeeInfoActivity employeeInfoActivity) {
        this.activity = employeeInfoActivity;
    }

    @Override
    public final void onConfirmClick() {
        activity.createExitDialog.dismiss();
    }
}
