package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.res5.StringIds;

/**
 * 单行输入：标题、输入框和单位在一行（单行文本或单个数字）
 */
public class SignalInputLay extends BaseLinearLayout {

    /**
     * 1 makes the field mandatory for getValue; 0 marks it optional in the title.
     */
    private int required = 1;

    /**
     * Minimum trimmed length a mandatory value must reach.
     */
    int minLength = 0;

    private TextView titleText;

    EditText inputView;

    private TextView unitText;

    OnValueChangedListener valueChangeListener;

    public SignalInputLay(Context context) {
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(getResources().getDimensionPixelOffset(DimenIds.default_margin), 0, getResources().getDimensionPixelOffset(DimenIds.default_margin), (int) context.getResources().getDimension(DimenIds.common_report_bottom_margin));
        setLayoutParams(lp);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(DrawableIds.draw_dynamic_normal);
        int margin = (int) getResources().getDimension(DimenIds.default_margin);
        setPadding(margin, margin, margin, margin);
        titleText = new TextView(context);
        titleText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(getResources().getColor(ColorResourceIds.C1));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F6));
        addView(titleText);
        inputView = new EditText(context);
        LayoutParams inputLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        inputLp.setMargins(margin, 0, 0, 0);
        inputView.setLayoutParams(inputLp);
        inputView.setBackground(null);
        inputView.setSingleLine(true);
        inputView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        inputView.setTextColor(getResources().getColor(ColorResourceIds.C2));
        inputView.setHintTextColor(getResources().getColor(ColorResourceIds.C5));
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F6));
        inputView.addTextChangedListener(new SignalTextWatcher(this));
        inputView.setOnFocusChangeListener(new SignalFocusListener(this));
        addView(inputView);
        unitText = new TextView(context);
        unitText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        unitText.setTextColor(getResources().getColor(ColorResourceIds.C2));
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.F6));
        addView(unitText);
    }

    /**
     * A mandatory field returns null when the trimmed text is empty or shorter than the minimum.
     */
    @Override
    public String getValue() {
        String text = inputView.getText().toString();
        if (required == 1 && (TextUtils.isEmpty(text.trim()) || text.trim().length() < minLength)) {
            return null;
        }
        return text;
    }

    /** The number type takes digits and a decimal point only. */
    public void setSignleType(int type) {
        if (type == SingleTemplateItem.LAYOUT_TYPE_SINGLE_NUMBER) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Only 0 decorates the title with the optional-fill suffix; call it after setTitle.
     */
    public void setRequired(int required) {
        this.required = required;
        if (required == 0) {
            String str = titleText.getText().toString();
            String fullStr = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(str, getContext().getString(StringIds.str_work_option_fill));
            SpannableStringBuilder s = new SpannableStringBuilder(fullStr);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResourceIds.C2)), str.length(), fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new AbsoluteSizeSpan(12, true), str.length(), fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(s);
        }
    }

    protected void setMinWords(int minWords) {
        this.minLength = minWords;
    }

    @Override
    public String getDraft() {
        return inputView.getText().toString();
    }

    @Override
    public String getErrorToastStr() {
        if (minLength == 0) {
            return titleText.getText() + getContext().getString(StringIds.str_no_input);
        }
        return getContext().getString(StringIds.work_report_error_min, titleText.getText(), minLength);
    }

    @Override
    public String getTitle() {
        return titleText.getText().toString();
    }

    @Override
    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void setUnit(String value) {
        unitText.setText(value);
    }

    @Override
    public String getUnit() {
        return unitText.getText().toString();
    }

    @Override
    public void setValue(String value) {
        inputView.setText(value);
    }

    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }
}
