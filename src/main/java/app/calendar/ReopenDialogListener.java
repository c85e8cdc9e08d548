/*
 * Reacts to the reopen dialog of TaskCompleteFragment. Confirm closes the dialog and sends the
 * reopen request for the stored taskNo. Cancel asks the adapter to rebind the row at the stored
 * position.
 */
package app.calendar;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ReopenDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    private final TaskCompleteFragment fragment;

    ReopenDialogListener(TaskCompleteFragment taskCompleteFragment) {
        this.fragment = taskCompleteFragment;
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onConfirmClick() {
        this.fragment.reopenDialog.dismiss();
        TaskCompleteFragment.reopenTask(this.fragment);
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onCancelClick() {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyItemChanged(this.fragment.position);
        }
    }
}
