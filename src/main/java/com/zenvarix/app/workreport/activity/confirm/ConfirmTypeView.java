/*
 * Builds a yes/no confirmation card in code and later reads the answer back from it. The
 * constructor nests one inner LinearLayout holding a title, an optional value line and a
 * RadioGroup with two buttons whose ids are set to 2 and 1. collectAnswer finds the group by the
 * inner layout's child count and turns the checked id into 1 or 0. Mode 2 shows a stored answer
 * read-only.
 */
package com.zenvarix.app.workreport.activity.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvarix.app.workreport.model.ReportConfirmCommitBean;
import com.zenvarix.app.workreport.model.ReportConfirmModel;

import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;

import java.util.List;

public class ConfirmTypeView extends LinearLayout {
    /**
     * Used to load drawables in collectAnswer.
     */
    private final Context context;

    /**
     * Passing a null bean builds no children, so collectAnswer on such a view returns -1 and adds
     * nothing.
     */
    public ConfirmTypeView(Context context2) {
        this(context2, (ReportConfirmModel.ConfirmedContentBean) null, 2);
    }

    @SuppressLint({"ResourceType"})
    public final int collectAnswer(List<ReportConfirmCommitBean> list) {
        LinearLayout linearLayout;
        int i7 = -1;
        // An empty view comes from a null bean in the constructor.
        if (getChildCount() == 0) {
            return -1;
        }
        LinearLayout linearLayout2 = (LinearLayout) getChildAt(0);
        // Two children means no value line was added: title at 0, group at 1.
        if (linearLayout2.getChildCount() == 2 && (linearLayout2.getChildAt(1) instanceof RadioGroup)) {
            TextView titleView = (TextView) linearLayout2.getChildAt(0);
            RadioGroup radioGroup = (RadioGroup) linearLayout2.getChildAt(1);
            // -1 is RadioGroup's no-selection id; the card gets the error background and nothing
            // is added.
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                i7 = getTop();
                linearLayout = linearLayout2;
                linearLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_error_8));
            } else {
                linearLayout = linearLayout2;
                // An answered card gets the normal background back, clearing an earlier error
                // mark. With id 2 checked, 2 % 2 is 0 so value is 1; with id 1 the value is 0.
                linearLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_8));
                ReportConfirmCommitBean reportConfirmCommitBean = new ReportConfirmCommitBean();
                reportConfirmCommitBean.title = titleView.getText().toString();
                // the "yes" button has an even id
                reportConfirmCommitBean.value = radioGroup.getCheckedRadioButtonId() % 2 != 0 ? 0 : 1;
                list.add(reportConfirmCommitBean);
            }
        } else {
            linearLayout = linearLayout2;
        }
        // Three children means the value line sits at 1 and the group at 2. Child counts 2 and 3
        // exclude each other, so only one branch can add a bean.
        if (linearLayout.getChildCount() == 3 && (linearLayout.getChildAt(2) instanceof RadioGroup)) {
            TextView titleView2 = (TextView) linearLayout.getChildAt(0);
            RadioGroup radioGroup2 = (RadioGroup) linearLayout.getChildAt(2);
            if (radioGroup2.getCheckedRadioButtonId() == -1) {
                i7 = getTop();
                linearLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_error_8));
            } else {
                linearLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_8));
                ReportConfirmCommitBean reportConfirmCommitBean2 = new ReportConfirmCommitBean();
                reportConfirmCommitBean2.title = titleView2.getText().toString();
                reportConfirmCommitBean2.value = radioGroup2.getCheckedRadioButtonId() % 2 != 0 ? 0 : 1;
                list.add(reportConfirmCommitBean2);
            }
        }
        return i7;
    }

    public ConfirmTypeView(Context context2, ReportConfirmModel.ConfirmedContentBean confirmedContentBean, int i7) {
        super(context2);
        this.context = context2;
        // A null bean leaves this view empty.
        if (confirmedContentBean != null) {
            LinearLayout linearLayout = new LinearLayout(context2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The card is spaced from the one above by default_margin and padded on all four
            // sides.
            layoutParams.setMargins(0, (int) getResources().getDimension(DimenIds.default_margin), 0, 0);
            linearLayout.setPadding((int) getResources().getDimension(DimenIds.SmallPadding), (int) getResources().getDimension(DimenIds.SmallPadding), (int) getResources().getDimension(DimenIds.SmallPadding), (int) getResources().getDimension(DimenIds.SmallPadding));
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setMinimumHeight(getResources().getDimensionPixelSize(DimenIds.work_report_min_height));
            linearLayout.setBackground(ContextCompat.getDrawable(context2, DrawableIds.bg_white_round_8));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(context2);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(confirmedContentBean.confirm_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            textView.setTextColor(ContextCompat.getColor(context2, ColorResourceIds.C_666666));
            linearLayout.addView(textView);
            // The value line is added only when non-empty; this is what moves the group from index
            // 1 to 2 for collectAnswer.
            if (!TextUtils.isEmpty(confirmedContentBean.value)) {
                TextView textView2 = new TextView(context2);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(0, (int) getResources().getDimension(DimenIds.default_margin), 0, 0);
                textView2.setLayoutParams(layoutParams2);
                textView2.setText(confirmedContentBean.value);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                textView2.setTextColor(ContextCompat.getColor(context2, ColorResourceIds.C_2C2C2C));
                linearLayout.addView(textView2);
            }
            RadioGroup radioGroup = new RadioGroup(context2);
            RadioGroup.LayoutParams layoutParams3 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.setMargins(0, (int) getResources().getDimension(DimenIds.default_margin), 0, 0);
            radioGroup.setLayoutParams(layoutParams3);
            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            RadioButton radioButton = new RadioButton(context2);
            // collectAnswer maps even ids to 1 and odd ids to 0, so these fixed ids decide the
            // submitted value.
            radioButton.setId(2);
            // Zero width with weight 1 on both buttons splits the row evenly.
            RadioGroup.LayoutParams layoutParams4 = new RadioGroup.LayoutParams(0, (int) getResources().getDimension(DimenIds.wheel_hight), 1.0f);
            layoutParams4.rightMargin = (int) getResources().getDimension(DimenIds.SmallPadding);
            radioButton.setLayoutParams(layoutParams4);
            radioButton.setBackground(ContextCompat.getDrawable(context2, DrawableIds.radionbtn_bg_c7));
            // A transparent button drawable hides the radio circle, leaving the background to show
            // selection.
            radioButton.setButtonDrawable(ContextCompat.getDrawable(context2, android.R.color.transparent));
            radioButton.setText("是");
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextColor(ContextCompat.getColorStateList(context2, ColorResourceIds.textbtn_textcolor_c7_c66));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            // In mode 2 the buttons stop taking taps and show the stored answer; other modes leave
            // both unchecked and clickable.
            if (i7 == 2) {
                radioButton.setClickable(false);
                // Checked only when confirm_value is 1.
                radioButton.setChecked(confirmedContentBean.confirm_value == 1);
            }
            RadioButton radioButton2 = new RadioButton(context2);
            radioButton2.setId(1);
            radioButton2.setLayoutParams(new RadioGroup.LayoutParams(0, (int) getResources().getDimension(DimenIds.wheel_hight), 1.0f));
            radioButton2.setBackground(ContextCompat.getDrawable(context2, DrawableIds.radionbtn_bg_c7));
            radioButton2.setButtonDrawable(ContextCompat.getDrawable(context2, android.R.color.transparent));
            radioButton2.setText("否");
            radioButton2.setGravity(Gravity.CENTER);
            radioButton2.setTextColor(ContextCompat.getColorStateList(context2, ColorResourceIds.textbtn_textcolor_c7_c66));
            radioButton2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            if (i7 == 2) {
                radioButton2.setClickable(false);
                // Checked only for confirm_value 0, so any value other than 0 or 1 leaves both
                // unchecked, and collectAnswer would then flag the card.
                radioButton2.setChecked(confirmedContentBean.confirm_value == 0);
            }
            radioGroup.addView(radioButton);
            radioGroup.addView(radioButton2);
            linearLayout.addView(radioGroup);
            addView(linearLayout);
        }
    }
}
