/*
 * Handles the discard dialog on the create-visit screen. Cancel keeps the form open. Confirm
 * closes discardDialog, hides the soft keyboard and finishes VisitCreateActivity, dropping
 * whatever was entered.
 */
package com.zenvarix.app.workreport.activity.task;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class VisitCreateSubmitDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final VisitCreateActivity this$0;

    VisitCreateSubmitDialogListener(VisitCreateActivity visitCreateActivity) {
        this.this$0 = visitCreateActivity;
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onCancelClick() {
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onConfirmClick() {
        this.this$0.discardDialog.dismiss();
        this.this$0.hideKeyboard();
        this.this$0.finish();
    }
}
