/*
 * Handles confirm by closing ReportProblemFeedbackActivity with RESULT_OK and a result intent
 * whose boolean result_data_is_delete is true. This lets the caller tell this outcome apart from
 * other results. Cancel does nothing.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class FeedbackDeleteListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ReportProblemFeedbackActivity activity;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        Intent intent = new Intent();
        intent.putExtra("result_data_is_delete", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    FeedbackDeleteListener(ReportProblemFeedbackActivity reportProblemFeedbackActivity) {
        this.activity = reportProblemFeedbackActivity;
    }
}
