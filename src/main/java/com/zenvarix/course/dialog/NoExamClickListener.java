/*
 * Forwards a click on the no-exam view to the dialog's noExamClicked; DebouncingOnClickListener is
 * what calls doClick, so any debouncing it applies happens before the dialog sees the click.
 */
package com.zenvarix.course.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that calls {@code CourseScoreHintDlg#noExamClicked()}.
 */
final class NoExamClickListener extends DebouncingOnClickListener {
    final CourseScoreHintDlg dlg;

    NoExamClickListener(CourseScoreHintDlg dlg) {
        this.dlg = dlg;
    }

    @Override
    public final void doClick(View view) {
        dlg.noExamClicked();
    }
}
