/*
 * Confirm on CustomerExpandInfoAct's exit dialog closes the dialog, hides the soft keyboard if a
 * view has focus and finishes the activity; cancel runs no code.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class CustomerExpandInfoExitListener implements CommonTwoButtonDialog.CommonDialogListener{
    final CustomerExpandInfoAct activity;
    CustomerExpandInfoExitListener(CustomerExpandInfoAct activity){
        this.activity = activity;
    }
    @Override
    public void onConfirmClick() {
        this.activity.exitDialog.dismiss();
        // Without a focused view there is no window token to pass, so the keyboard step is
        // skipped.
        if (this.activity.getCurrentFocus() != null) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
        }

        this.activity.finish();
    }

    @Override
    public void onCancelClick() {

    }
}
