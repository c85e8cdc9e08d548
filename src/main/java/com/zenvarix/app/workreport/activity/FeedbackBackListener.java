/*
 * Handles confirm on a ReportProblemFeedbackActivity dialog: it closes the dialog and then runs
 * the activity's normal back handling. Cancel does nothing, so the screen stays open.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class FeedbackBackListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ReportProblemFeedbackActivity activity;
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.dialog.dismiss();
        this.activity.onBackPressed();
    }

    FeedbackBackListener(ReportProblemFeedbackActivity reportProblemFeedbackActivity, CommonTwoButtonDialog commonTwoButtonDialog) {
        this.activity = reportProblemFeedbackActivity;
        this.dialog = commonTwoButtonDialog;
    }
}
