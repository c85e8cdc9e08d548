/*
 * Heading row showing a title, a total weight with a percent sign and a tip icon that is wired to
 * TitleSingleClickListener. Unlike the multi-line heading, it tracks no child weights.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.dialog.WorkHelpDialog;

import app.res5.LayoutRes;
import app.res5.ViewIds;

public class FirstLevelTitleSingleView extends BaseLinearLayout {

    private TextView titleView;
    private TextView totalWeightView;
    private ImageView tipIcon;
    String hint;
    Context context;
    WorkHelpDialog tipDialog;

    public FirstLevelTitleSingleView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(LayoutRes.firstlevel_title_single, this);
        titleView = findViewById(ViewIds.tv_title);
        totalWeightView = findViewById(ViewIds.tv_total_weight);
        tipIcon = findViewById(ViewIds.iv_tip);
        tipIcon.setOnClickListener(new TitleSingleClickListener(this));
        setOnTouchListener(new ConsumeTouchListener());
    }

    @Override
    public String getTitle() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(titleView);
    }

    @Override
    public void setHint(String s) {
        this.hint = s;
        // INVISIBLE keeps the icon's space in the row, while hideTip uses GONE and removes that
        // space.
        if (TextUtils.isEmpty(hint)) {
            tipIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getDraft() {
        return totalWeightView.getText().toString();
    }

    @Override
    public String getValue() {
        // Draft and value are both the displayed text, so both include the percent sign that
        // setValue adds.
        return totalWeightView.getText().toString();
    }

    public final void hideTip() {
        tipIcon.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String text) {
        totalWeightView.setText(text + "%");
    }

}
