/*
 * Receives text from the note dialog on the task record screen. A submitted comment goes to
 * submitNote and then noteDialog is closed; reply submissions are accepted and ignored.
 */
package com.zenvarix.app.workreport.activity.task;

import com.zenvarix.app.workreport.model.ReportReplyItem;

import app.workreport.dialog.ReportCommentDialog;

final class TaskRecordReplyListener implements ReportCommentDialog.ReportCommentListener {
    final TaskRecordActivity this$0;

    TaskRecordReplyListener(TaskRecordActivity taskRecordActivity) {
        this.this$0 = taskRecordActivity;
    }

    @Override // app.workreport.dialog.ReportCommentDialog.ReportCommentListener
    public final void onCommentSubmit(String comment) {
        this.this$0.submitNote(comment);
        this.this$0.noteDialog.dismiss();
    }

    @Override // app.workreport.dialog.ReportCommentDialog.ReportCommentListener
    public final void onReplySubmit(String reply, ReportReplyItem reportReplyItem) {
    }
}
