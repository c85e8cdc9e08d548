/*
 * Handles the confirmation dialog on the to-do task detail screen. Cancel does nothing; confirm
 * closes loadingDialog6 and then calls the static resetTaskProgress with the owning activity.
 */
package com.zenvarix.app.workreport.activity.task;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ToDoTaskDeleteDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ToDoTaskDetailAct this$0;

    ToDoTaskDeleteDialogListener(ToDoTaskDetailAct toDoTaskDetailAct) {
        this.this$0 = toDoTaskDetailAct;
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onCancelClick() {
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onConfirmClick() {
        this.this$0.loadingDialog6.dismiss();
        ToDoTaskDetailAct.resetTaskProgress(this.this$0);
    }
}
