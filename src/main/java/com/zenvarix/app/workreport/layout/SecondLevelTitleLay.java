/*
 * Header row for a second-level section: a title plus an optional week time and an optional weight
 * with its label. bindData shows or hides each optional part depending on whether its text is
 * empty.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutRes;
import app.res5.ViewIds;

public class SecondLevelTitleLay extends LinearLayout {

    private TextView titleView;

    private TextView weekTimeView;

    private TextView weightValueView;

    private TextView weightTitleView;

    public SecondLevelTitleLay(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.lay_secondlevel_title, this);
        titleView = findViewById(ViewIds.tv_title);
        weekTimeView = findViewById(ViewIds.tv_week_time);
        weightValueView = findViewById(ViewIds.tv_weight_value);
        weightTitleView = findViewById(ViewIds.tv_weight_title);
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * An empty title keeps the title already shown, while an empty week time or weight hides those
     * views. The weight label and value are always shown or hidden together. Any argument may be
     * null, which counts as empty.
     */
    public final void bindData(String title, String weekTimeValue, String weightValue) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(weekTimeValue)) {
            weekTimeView.setVisibility(View.VISIBLE);
            weekTimeView.setText(weekTimeValue);
        } else {
            weekTimeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(weightValue)) {
            weightValueView.setVisibility(View.VISIBLE);
            weightTitleView.setVisibility(View.VISIBLE);
            weightValueView.setText(weightValue);
        } else {
            weightValueView.setVisibility(View.GONE);
            weightTitleView.setVisibility(View.GONE);
        }
    }

}
