/*
 * A form field built in code: a title TextView above a value TextView. Tapping the field opens
 * MultiInputDialog to edit the value. required and minWords decide whether getValue returns the
 * text or null, and which message getErrorToastStr produces.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.util.DensityUtil;
import app.workreport.dialog.MultiInputDialog;

/**
 * 一行标题，下面为输入值
 */
public class MultiInputLay extends BaseLinearLayout implements View.OnClickListener {

    /**
     * 1 (the default) means required; 0 means optional and adds the optional-fill suffix to the
     * title, and any other value also skips the checks in getValue.
     */
    private int required = 1;

    /**
     * Minimum trimmed length when required; 0 means no minimum and switches getErrorToastStr to
     * the no-input message.
     */
    private int minWords = 0;

    private TextView titleText;

    private TextView valueText;

    /**
     * Keyword and unit handed to the dialog's setPlanText on each click.
     */
    private java.lang.String dialogKeyword;

    private String dialogUnit;

    /**
     * Called with true after each non-null dialog input; it must be set before the user confirms
     * an input.
     */
    private OnValueChangedListener valueChangeListener;

    public MultiInputLay(Context context) {
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Side and bottom margins are pixel sizes read from resources; the layout params replace
        // any set by a parent before this call.
        lp.setMargins(getResources().getDimensionPixelOffset(DimenIds.default_margin), 0, getResources().getDimensionPixelOffset(DimenIds.default_margin), (int) context.getResources().getDimension(DimenIds.common_report_bottom_margin));
        setLayoutParams(lp);
        setOrientation(VERTICAL);
        setBackgroundResource(DrawableIds.draw_dynamic_normal);
        setPadding((int) getResources().getDimension(DimenIds.default_margin), (int) getResources().getDimension(DimenIds.default_margin), (int) getResources().getDimension(DimenIds.default_margin), (int) getResources().getDimension(DimenIds.default_margin));
        // Child order matters: the title is at index 0 and the value at index 1, and setTitle and
        // setHint find them by those indexes.
        titleText = new TextView(context);
        titleText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(getResources().getColor(ColorResourceIds.C1));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F6));
        titleText.setText("其他备注");
        addView(titleText);
        valueText = new TextView(context);
        LayoutParams valueLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueLp.setMargins(0, (int) DensityUtil.dpToPx(10), 0, 0);
        valueText.setLayoutParams(valueLp);
        valueText.setTextColor(getResources().getColor(ColorResourceIds.C2));
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F6));
        valueText.setHint("点击输入");
        valueText.setHintTextColor(getResources().getColor(ColorResourceIds.C5));
        addView(valueText);

        setOnClickListener(this);
        setOnTouchListener(new ConsumeTouchListener());

    }

    @Override
    public String getValue() {
        // Example: required, minWords 10 and text "  hello  " trims to length 5, so the result is
        // null; text that passes is returned untrimmed.
        if (required == 1) {
            if (TextUtils.isEmpty(valueText.getText().toString().trim())) {
                return null;
            }
            if (valueText.getText().toString().trim().length()<minWords){
                return null;
            }
        }
        return valueText.getText().toString();
    }

    public final void setDialogArgs(String keyword, String unit) {
        this.dialogKeyword = keyword;
        this.dialogUnit = unit;
    }

    @Override
    public void onClick(View v) {
        MultiInputDialog dialog = new MultiInputDialog(getContext(), StyleRes.OblatixDialogFull);
        dialog.setMiddleText(titleText.getText().toString());
        dialog.setHint(valueText.getHint());
        // The dialog opens pre-filled with the current title, hint and text.
        dialog.setInitialText(valueText.getText().toString());
        dialog.setHint(valueText.getHint());
        dialog.setPlanText(dialogKeyword,dialogUnit);
        dialog.setOnInputListener(new MultiInputDialog.OnInputListener() {
            @Override
            public void onInput(String content) {
                // A null content leaves everything unchanged. When the field is required, the text
                // is still stored even if it is shorter than minWords, but then the background is
                // not reset; the length here is measured untrimmed.
                if (content != null) {
                    if (required == 1) {
                        if (content.length()>=minWords){
                            MultiInputLay.this.setNormalBackground();
                        }
                    } else {
                        MultiInputLay.this.setNormalBackground();
                    }
                    valueText.setText(content);
                    valueChangeListener.onValueChanged(true);
                }
            }
        });
        dialog.show();
    }

    public void setRequired(int required) {
        this.required = required;
        // The suffix is appended to the current title, so setTitle must run first, since a later
        // setTitle replaces it; each call with 0 appends the suffix once more.
        if (required == 0) {
            String str = titleText.getText().toString();
            // 标题后追加选填提示，提示部分单独着色并缩小字号
            String fullStr = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(str, getContext().getString(StringIds.str_work_option_fill));
            SpannableStringBuilder s = new SpannableStringBuilder(fullStr);
            // Both spans cover only the appended suffix: colour C2 and 12dp, because the true flag
            // makes the size density-independent.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResourceIds.C2)), str.length(), fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new AbsoluteSizeSpan(12, true), str.length(), fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(s);
        }
    }


    @Override
    public String getDraft() {
        return valueText.getText().toString();
    }

    @Override
    public String getErrorToastStr() {
        // Example: title "Notes" with minWords 20 formats work_report_error_min with "Notes" and
        // 20; with minWords 0 the title is simply joined to the no-input text.
        if (minWords==0) {
            return titleText.getText() + getContext().getString(StringIds.str_no_input);
        } else {
            return getContext().getString(StringIds.work_report_error_min, titleText.getText(), minWords);
        }
    }

    @Override
    public String getTitle() {
        return titleText.getText().toString();
    }

    @Override
    public void setHint(String hint) {
        // Index 1 is valueText, as added in the constructor.
        TextView view = (TextView) getChildAt(1);
        view.setHint(hint);
    }

    protected void setMinWords(int minWords) {
        this.minWords = minWords;
    }

    @Override
    public void setTitle(String title) {
        TextView titleView = (TextView) getChildAt(0);
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        this.valueText.setText(value);
    }

    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;

    }
}
