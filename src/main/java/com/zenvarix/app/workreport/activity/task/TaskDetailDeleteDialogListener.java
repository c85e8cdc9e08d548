/*
 * Handles the unmark confirmation on the task detail screen. Cancel does nothing; confirm closes
 * unmarkDialog and then asks the activity to update the task status with false.
 */
package com.zenvarix.app.workreport.activity.task;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class TaskDetailDeleteDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final TaskDetailActivity this$0;

    TaskDetailDeleteDialogListener(TaskDetailActivity taskDetailActivity) {
        this.this$0 = taskDetailActivity;
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onCancelClick() {
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onConfirmClick() {
        this.this$0.unmarkDialog.dismiss();
        this.this$0.updateTaskStatus(false);
    }
}
