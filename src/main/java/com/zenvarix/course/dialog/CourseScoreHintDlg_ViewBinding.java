/*
 * Connects a CourseScoreHintDlg to the views under a source view: the constructor looks up each
 * required id, casts it into the dialog's fields and attaches debounced listeners to the confirm
 * and no-exam views. unbind reverses this once, clearing the fields and the listeners; a second
 * call throws.
 */
package com.zenvarix.course.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.res8.ViewIds;

import butterknife.internal.Utils;

/**
 * Simple binding class for {@link CourseScoreHintDlg}.
 */
public class CourseScoreHintDlg_ViewBinding implements Unbinder {
    private CourseScoreHintDlg target;

    /**
     * Kept apart from the dialog's fields because unbind nulls those fields before it removes the
     * listeners and still needs these views.
     */
    private View confirmView;

    private View noExamView;

    public CourseScoreHintDlg_ViewBinding(CourseScoreHintDlg target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the id is absent from source, and
        // castView fails with it if the view is not a TextView, so a layout mismatch shows up when
        // binding.
        target.tvScoreHint = Utils.castView(Utils.findRequiredView(source, ViewIds.tv_score_hint, "field 'tvScoreHint'"), ViewIds.tv_score_hint, "field 'tvScoreHint'", TextView.class);
        target.tvScore = Utils.castView(Utils.findRequiredView(source, ViewIds.tv_score, "field 'tvScore'"), ViewIds.tv_score, "field 'tvScore'", TextView.class);
        target.tvScoreGotHint = Utils.castView(Utils.findRequiredView(source, ViewIds.tv_score_got_hint, "field 'tvScoreGotHint'"), ViewIds.tv_score_got_hint, "field 'tvScoreGotHint'", TextView.class);
        View confirm = Utils.findRequiredView(source, ViewIds.tv_confirm, "field 'tvConfirm' and method 'confirmClicked'");
        target.tvConfirm = Utils.castView(confirm, ViewIds.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = confirm;
        // The listener keeps a reference to the dialog until unbind removes it from the view.
        confirm.setOnClickListener(new ConfirmClickListener(target));
        View noExam = Utils.findRequiredView(source, ViewIds.tv_no_exam, "field 'tvNoExam' and method 'noExamClicked'");
        target.tvNoExam = Utils.castView(noExam, ViewIds.tv_no_exam, "field 'tvNoExam'", TextView.class);
        noExamView = noExam;
        noExam.setOnClickListener(new NoExamClickListener(target));
        target.ivComplete = Utils.castView(Utils.findRequiredView(source, ViewIds.iv_complete, "field 'ivComplete'"), ViewIds.iv_complete, "field 'ivComplete'", ImageView.class);
        target.tvUpperLimit = Utils.castView(Utils.findRequiredView(source, ViewIds.tv_upper_limit, "field 'tvUpperLimit'"), ViewIds.tv_upper_limit, "field 'tvUpperLimit'", TextView.class);
        // Stored without a cast because the dialog declares lineNoExam as a plain View.
        target.lineNoExam = Utils.findRequiredView(source, ViewIds.line_no_exam, "field 'lineNoExam'");
    }

    @Override
    public final void unbind() {
        CourseScoreHintDlg target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call reach the exception above.
        this.target = null;

        target.tvScoreHint = null;
        target.tvScore = null;
        target.tvScoreGotHint = null;
        target.tvConfirm = null;
        target.tvNoExam = null;
        target.ivComplete = null;
        target.tvUpperLimit = null;
        target.lineNoExam = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        noExamView.setOnClickListener(null);
        noExamView = null;
    }
}
