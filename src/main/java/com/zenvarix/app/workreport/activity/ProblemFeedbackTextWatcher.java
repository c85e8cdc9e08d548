/*
 * Asks ReportProblemFeedbackActivity to recompute whether saving is enabled after every edit of
 * the field this watcher is attached to.
 */
package com.zenvarix.app.workreport.activity;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class ProblemFeedbackTextWatcher extends SimpleTextWatcher {
    final ReportProblemFeedbackActivity activity;

    ProblemFeedbackTextWatcher(ReportProblemFeedbackActivity reportProblemFeedbackActivity) {
        this.activity = reportProblemFeedbackActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.updateSaveEnabled();
    }
}
