/*
 * Inflates view_line_problem into a yes/no question card whose list shows the model's problemData
 * through ProblemAdapter. collectAnswer reads the answer back from the group found at build time.
 * When isConfirmed is 2, the stored answer is shown and the buttons are locked.
 */
package com.zenvarix.app.workreport.activity.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.app.workreport.model.ReportConfirmCommitBean;
import com.zenvarix.app.workreport.model.ReportConfirmModel;

import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import app.workreport.adapter.ProblemAdapter;

import java.util.List;

public class ProblemTypeView extends LinearLayout {
    private final Context context;
    /**
     * Looked up only when both model and bean are non-null.
     */
    private LinearLayout lineLayout;
    private TextView titleView;
    private RadioGroup radioGroup;
    private RadioButton yesButton;

    /**
     * With null arguments only the layout is inflated.
     */
    public ProblemTypeView(Context context2) {
        this(context2, (ReportConfirmModel) null, (ReportConfirmModel.ConfirmedContentBean) null);
    }

    @SuppressLint({"ResourceType"})
    public final int collectAnswer(List<ReportConfirmCommitBean> list) {
        int error;
        int error2;
        int checkedRadioButtonId = this.radioGroup.getCheckedRadioButtonId();
        LinearLayout linearLayout = this.lineLayout;
        Context context2 = this.context;
        // The unanswered card is redrawn with the error background; an answered one gets the
        // normal background back.
        if (checkedRadioButtonId == -1) {
            error = DrawableIds.bg_white_round_error_8;
        } else {
            error = DrawableIds.bg_white_round_8;
        }
        linearLayout.setBackground(ContextCompat.getDrawable(context2, error));
        if (checkedRadioButtonId == -1) {
            error2 = getTop();
        } else {
            error2 = -1;
        }
        ReportConfirmCommitBean reportConfirmCommitBean = new ReportConfirmCommitBean();
        reportConfirmCommitBean.title = this.titleView.getText().toString();
        reportConfirmCommitBean.value = checkedRadioButtonId == this.yesButton.getId() ? 1 : 0;
        list.add(reportConfirmCommitBean);
        return error2;
    }

    public ProblemTypeView(Context context2, ReportConfirmModel reportConfirmModel, ReportConfirmModel.ConfirmedContentBean confirmedContentBean) {
        super(context2);
        this.context = context2;
        // The layout is inflated before the null check, so every instance has it.
        LayoutInflater.from(context2).inflate(LayoutRes.view_line_problem, this);
        if (confirmedContentBean != null && reportConfirmModel != null) {
            this.lineLayout = findViewById(ViewIds.line_problem);
            this.titleView = findViewById(ViewIds.tv_problem_title);
            this.radioGroup = findViewById(ViewIds.rg_problem);
            this.yesButton = findViewById(ViewIds.rb_problem_yes);
            RadioButton radioButton = findViewById(ViewIds.rb_problem_no);
            RecyclerView recyclerView = findViewById(ViewIds.rv_problem);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            ProblemAdapter problemAdapter = new ProblemAdapter();
            recyclerView.setAdapter(problemAdapter);
            // The problem rows come from the model, not from the bean's value.
            problemAdapter.setProblems(reportConfirmModel.problemData);
            this.titleView.setText(confirmedContentBean.confirm_title);
            // isConfirmed 2 locks both buttons; confirm_value 1 checks yes, any other value checks
            // no. Otherwise both stay unchecked and clickable.
            if (reportConfirmModel.isConfirmed.intValue() == 2) {
                this.yesButton.setClickable(false);
                radioButton.setClickable(false);
                if (confirmedContentBean.confirm_value == 1) {
                    this.yesButton.setChecked(true);
                } else {
                    radioButton.setChecked(true);
                }
            }
        }
    }
}
