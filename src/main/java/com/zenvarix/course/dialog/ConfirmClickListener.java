/*
 * Forwards a click on the confirm view to the dialog's confirmClicked; DebouncingOnClickListener
 * is what calls doClick, so any debouncing it applies happens before the dialog sees the click.
 */
package com.zenvarix.course.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that calls {@code CourseScoreHintDlg#confirmClicked()}.
 */
final class ConfirmClickListener extends DebouncingOnClickListener {
    final CourseScoreHintDlg dlg;

    ConfirmClickListener(CourseScoreHintDlg dlg) {
        this.dlg = dlg;
    }

    @Override
    public final void doClick(View view) {
        dlg.confirmClicked();
    }
}
