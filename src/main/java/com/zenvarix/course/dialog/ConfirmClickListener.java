package com.zenvarix.course.dialog;

import binding.DebouncingClickListener;

/**
 * Click listener that calls {@code CourseScoreHintDlg#confirmClicked()}.
 */
final class ConfirmClickListener extends DebouncingClickListener {
    /**
     * Strong reference, held as long as the view keeps this listener.
     */
    final CourseScoreHintDlg dlg;

    ConfirmClickListener(CourseScoreHintDlg dlg) {
        this.dlg = dlg;
    }

    @Override
    public final void doClick() {
        dlg.confirmClicked();
    }
}
