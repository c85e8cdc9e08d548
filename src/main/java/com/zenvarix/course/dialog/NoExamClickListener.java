package com.zenvarix.course.dialog;

import binding.DebouncingClickListener;

/**
 * Click listener that calls {@code CourseScoreHintDlg#noExamClicked()}.
 */
final class NoExamClickListener extends DebouncingClickListener {
    /**
     * Strong reference, held as long as the view keeps this listener.
     */
    final CourseScoreHintDlg dlg;

    NoExamClickListener(CourseScoreHintDlg dlg) {
        this.dlg = dlg;
    }

    @Override
    public final void doClick() {
        dlg.noExamClicked();
    }
}
