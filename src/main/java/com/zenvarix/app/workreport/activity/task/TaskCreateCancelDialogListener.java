/*
 * Handles the two buttons of the create-task discard dialog. Cancel leaves the dialog and the form
 * as they are. Confirm closes discardDialog, hides the soft keyboard and finishes the activity, so
 * anything typed is dropped.
 */
package com.zenvarix.app.workreport.activity.task;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class TaskCreateCancelDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final TaskCreateActivity this$0;

    TaskCreateCancelDialogListener(TaskCreateActivity taskCreateActivity) {
        this.this$0 = taskCreateActivity;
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
