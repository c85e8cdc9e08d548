/*
 * A second-level heading with an optional weight percentage and a tip icon. The weight text,
 * including its % suffix, is what both getValue and getDraft return. The tip icon becomes visible
 * once setHint receives non-empty text. A ConsumeTouchListener is attached to the whole view.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.dialog.WorkHelpDialog;

public class PerformSecondLevelTitleView extends BaseLinearLayout {

    Context context;
    private TextView weightView;
    private TextView weightTitleView;
    private ImageView tipView;
    String hint;
    WorkHelpDialog dialog;
    TextView titleView;

    public PerformSecondLevelTitleView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(res.R.layout.perform_secondlevel_title, this);
        this.titleView = findViewById(res.R.id.tv_title);
        weightView = findViewById(res.R.id.tv_weight);
        weightTitleView = findViewById(res.R.id.tv_weight_title);
        tipView = findViewById(res.R.id.iv_tip);
        tipView.setOnClickListener(new SecondLevelTipClickListener(this));
        setOnTouchListener(new ConsumeTouchListener());
    }

    public final void hideTipAndResetBackground(){
        tipView.setVisibility(View.GONE);
        // The first child of this view, the root of the inflated layout, is the one repainted
        // white.
        View view = getChildAt(0);
        view.setBackgroundColor(context.getResources().getColor(res.R.color.white));
    }

    @Override
    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            tipView.setVisibility(View.VISIBLE);
            this.hint = hint;
        }
    }

    @Override
    public void setValue(String value) {
        // An empty value or "-1" leaves the weight views as they were. For "30" the weight shows
        // "30%", and getValue then returns "30%" rather than "30".
        if (!TextUtils.isEmpty(value) && !value.equals("-1")) {
            weightView.setVisibility(View.VISIBLE);
            weightView.setText(value + "%");
            weightTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getDraft() {
        return weightView.getText().toString();
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public String getValue() {
        return weightView.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
