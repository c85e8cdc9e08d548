/*
 * Builds a centered dialog over a dimmed background that shows a score and a confirm button, and
 * picks which rows to show from the mode value. The constructor inflates the layout, binds views,
 * sets window attributes and only then edits views, since each step needs the previous one.
 */
package com.zenvarix.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarofen.abroad.R;

import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.ResourceStyle;
import app.res8.StringResources;

public class CourseScoreHintDlg extends Dialog {

    /**
     * Selects the variant: 0 sets the confirm text to course_score_goto and hides tvScoreGotHint;
     * 1 hides the score hint and the no-exam row; 2 does what 1 does and also sets the completion
     * image. Field initializers run before the constructor body, so the constructor sees 2.
     */
    private int mode = 2;
    @BindView(R.id.tv_score_hint)
    TextView tvScoreHint;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_got_hint)
    TextView tvScoreGotHint;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_no_exam)
    TextView tvNoExam;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.tv_upper_limit)
    TextView tvUpperLimit;
    @BindView(R.id.line_no_exam)
    View lineNoExam;

    public CourseScoreHintDlg(Context context) {
        super(context, ResourceStyle.dialog_untran);
        this.setContentView(LayoutRes.dialog_course_score);
        // Binding has to follow setContentView, because the views are looked up in the decor view
        // that the layout has just filled.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams ll = this.getWindow().getAttributes();  //获取dialog布局的参数
        ll.dimAmount = 0.8F;
        window.setAttributes(ll);
        if (mode == 0) {
            tvScoreGotHint.setVisibility(View.GONE);
            tvConfirm.setText(StringResources.course_score_goto);
        } else if (mode == 1) {
            tvConfirm.setText(StringResources.str_dialog_know);
            tvScoreHint.setVisibility(View.GONE);
            lineNoExam.setVisibility(View.GONE);
            tvNoExam.setVisibility(View.GONE);
        } else if (mode == 2) {
            ivComplete.setImageResource(DrawableResources.ic_share_succeed);
            tvConfirm.setText(StringResources.str_dialog_know);
            tvScoreHint.setVisibility(View.GONE);
            lineNoExam.setVisibility(View.GONE);
            tvNoExam.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void confirmClicked() {
        if (mode == 0) {
        }
        dismiss();
    }

    /**
     * Bound to tv_no_exam, which modes 1 and 2 set to GONE, so only mode 0 leaves a visible view
     * that can trigger it.
     */
    @OnClick(R.id.tv_no_exam)
    public void noExamClicked() {
        dismiss();
    }

    public final void setScore(String score) {
        this.tvScore.setText(score);
    }
}
