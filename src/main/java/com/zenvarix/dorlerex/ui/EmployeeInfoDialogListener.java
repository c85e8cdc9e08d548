/*
 * Handles EmployeeInfoActivity's edit-exit dialog. Confirm validates the inputs and, if they pass,
 * uploads and submits; cancel leaves the page.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class EmployeeInfoDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final EmployeeInfoActivity activity;
    EmployeeInfoDialogListener(EmployeeInfoActivity employeeInfoActivity) {
        this.activity = employeeInfoActivity;
    }
    @Override
    public void onConfirmClick() {
        if (this.activity.validateInputs()) {
            this.activity.uploadAndSubmit();
        }
        // The dialog closes on confirm whether or not validation passed, so after a failed check
        // the user is back on the form.
        this.activity.editExitDialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        // The dialog is closed before the page is left.
        this.activity.editExitDialog.dismiss();
        this.activity.leavePage();
    }
}
