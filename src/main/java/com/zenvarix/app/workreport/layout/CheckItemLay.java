/*
 * Form item for a check step that the user confirms by tapping a finish button. The button's
 * visibility is the whole state: while it is visible the step is unfinished, and a tap hides it,
 * shows the finished icon, clears any error background and notifies the listener. getValue and
 * getDraft turn that state into 已完成 or 未完成, or null for a required step still unfinished, and
 * setValue restores it from those strings.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

/**
 * 检查项
 */
public class CheckItemLay extends BaseLinearLayout {
    private TextView titleView;
    private TextView finishView;
    private ImageView finishIcon;
    private RelativeLayout itemLayout;
    private OnValueChangedListener valueChangeListener;
    /**
     * 1 means required and is the default; setRequired(0) makes the step optional.
     */
    private int required = 1;
    private final Context context;

    public CheckItemLay(Context context) {
        super(context);
        this.context=context;
        LayoutInflater.from(context).inflate(LayoutRes.check_item_lay, this, true);
        titleView = findViewById(ViewIds.tv_title);
        finishView = findViewById(ViewIds.tv_finish);
        finishIcon = findViewById(ViewIds.img_finish);
        itemLayout=findViewById(ViewIds.rl_check_item);
        finishView.setOnClickListener(v -> markCompleted(this));
    }


    public void setValueChangeListener(OnValueChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }


    @Override
    public void setTitle(String value) {
        titleView.setText(value);
    }

    @Override
    public String getValue() {
        // Null for a required unfinished step, so the form can treat it as missing; an optional
        // unfinished step yields 未完成 instead.
        if (required == 1 && finishView.getVisibility() == VISIBLE) {
            return null;
        }
        return finishView.getVisibility() == VISIBLE ? "未完成" : "已完成";
    }

    @Override
    public void setValue(String value) {
        // Null or empty values keep the current state; any other value except 已完成 shows the finish
        // button, as for an unfinished step.
        if(TextUtils.isEmpty(value)){
            return;
        }
        finishView.setVisibility("已完成".equals(value)?GONE:VISIBLE);
        finishIcon.setVisibility("已完成".equals(value)?VISIBLE:GONE);
    }


    public void setRequired(int isRequired) {
        required = isRequired;
        // Only the optional case changes the title: it appends the optional-fill text and colours
        // it C2 at 12dp, spanning from the old title length to the end. It reads the current
        // title, so call it after setTitle; a later setTitle replaces the styled text.
        if (required == 0) {
            String value = titleView.getText().toString();
            String result = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(value,
                    getContext().getString(StringIds.str_work_option_fill));
            SpannableStringBuilder ssb = new SpannableStringBuilder(result);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, ColorResourceIds.C2));
            ssb.setSpan(span, value.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan=new AbsoluteSizeSpan(12,true);
            ssb.setSpan(sizeSpan,value.length(),result.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ssb);
        }
    }
    @Override
    public String getErrorToastStr() {
        // Fills the check prompt with the current title text, including any optional suffix added
        // by setRequired.
        return getContext().getString(StringIds.customer_info_please_check, titleView.getText());
    }

    @Override
    public final void setNormalBackground() {
        // Error and normal backgrounds go on the inner item row, not on this whole layout as in
        // BaseLinearLayout.
        itemLayout.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }
    @Override
    public final void showError() {
        itemLayout.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    /**
     * Called from the finish-button click handler; resetting the background removes an earlier
     * showError highlight, and a listener, if set, receives true.
     */
    public static void markCompleted(CheckItemLay checkItemLay) {
        checkItemLay.setNormalBackground();
        checkItemLay.finishView.setVisibility(GONE);
        checkItemLay.finishIcon.setVisibility(VISIBLE);
        if (checkItemLay.valueChangeListener != null) {
            checkItemLay.getValue();
            checkItemLay.valueChangeListener.onValueChanged(true);
        }
    }

    @Override
    public String getDraft() {
        if (required == 1 && finishView.getVisibility() == VISIBLE) {
            return null;
        } else {
            return finishView.getVisibility() == VISIBLE ? "未完成" : "已完成";
        }
    }
}
