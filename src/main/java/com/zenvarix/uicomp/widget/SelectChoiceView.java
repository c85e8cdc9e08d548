/*
 * Shows a labelled row whose value the user picks elsewhere. The constructor reads the label, the
 * hint and a bottom-display flag from attributes, inflates the layout, fills the title and value
 * views, and attaches a SelectChoiceClickListener built with this view. setText routes a value to
 * either the right value view or the bottom text view, depending on that flag. getText reads from
 * the same place, so validate always checks the view that actually holds the value.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resource5.ColorResources;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

/**
 * 选择类型控件
 */
public class SelectChoiceView extends FrameLayout {

    private TextView titleView;

    private TextView valueView;

    private TextView bottomTextView;

    private View container;

    /**
     * The constructor overwrites both with TypedArray.getString, which gives null when the
     * attribute is absent, so later code guards them with null checks or TextUtils.isEmpty.
     */
    private String leftText = "" ;

    private String hintText = "";

    /**
     * Package-private and stored by setOnViewClickListener.
     */
    OnViewClickListener listener;

    /**
     * 是否在底部展示选中值，默认不展示
     */
    private boolean showBottomText = false;

    public interface OnViewClickListener {

        void onViewClick();

    }

    public SelectChoiceView(Context context) {
        this(context, null);
    }

    public SelectChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SelectChoiceView);
        leftText = typedArray.getString(StyleableRes.SelectChoiceView_left_text);
        hintText = typedArray.getString(StyleableRes.SelectChoiceView_hint_text);
        // Read once here and never changed, so setText and getText use the same view for the life
        // of the widget.
        showBottomText = typedArray.getBoolean(StyleableRes.SelectChoiceView_value_show_bottom, false);
        typedArray.recycle();
        LayoutInflater.from(getContext()).inflate(LayoutRes.select_choice_view, this);
        container = findViewById(ResourceIds.lay_container);
        titleView = findViewById(ResourceIds.tv_title);
        valueView = findViewById(ResourceIds.tv_value);
        bottomTextView = findViewById(ResourceIds.tv_bottom_text);
        // Both texts are only applied when non-empty, so the layout's own text stays in place
        // otherwise.
        if (!TextUtils.isEmpty(leftText)) {
            titleView.setText(leftText);
        }
        // The hint becomes real text in the value view, not a TextView hint, which is why validate
        // treats text equal to hintText as not selected.
        if (!TextUtils.isEmpty(hintText)) {
            valueView.setText(hintText);
        }
        // The listener gets this view so it can act on the row as a whole.
        setOnClickListener(new SelectChoiceClickListener(this));
    }

    /**
     * Returns the please_select string followed by the label, or the string alone when the label
     * is null.
     */
    public String getEmptyHint() {
        return getResources().getString(StringIds.please_select) + (leftText == null ? "" : leftText);
    }

    /**
     * In bottom mode the right value is cleared to "", so the hint placed there by the constructor
     * disappears once a value arrives.
     */
    public void setText(String text) {
        if (showBottomText) {
            setBottomText(text);
            setRightValue("");
        } else {
            setRightValue(text);
        }
    }

    /**
     * GONE for empty or null text means an empty bottom line takes no space at all.
     */
    public void setBottomText(String text) {
        bottomTextView.setText(text);
        if (TextUtils.isEmpty(text)) {
            bottomTextView.setVisibility(GONE);
        } else {
            bottomTextView.setVisibility(VISIBLE);
        }
    }

    private void setRightValue(String value) {
        // The fixed color is reapplied on each call, so a color from setValueTextColor holds only
        // until the next value is set here.
        valueView.setTextColor(getResources().getColor(ColorResources.C_333333));
        valueView.setText(value);
    }

    public String getText() {
        if (showBottomText) {
            return com.airbnb.lottie.parser.moshi.FieldText.of(bottomTextView);
        } else {
            return com.airbnb.lottie.parser.moshi.FieldText.of(valueView);
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setValueTextColor(int colorId) {
        valueView.setTextColor(getResources().getColor(colorId));
    }

    //校验是否已选择，并更新背景
    public final boolean validate() {
        // Empty text, or text equal to the please_select string or the hint text, counts as not
        // selected. The container gets the error background until a later call passes.
        if (TextUtils.isEmpty(getText()) || getResources().getString(StringIds.please_select).equals(getText())
                || (!TextUtils.isEmpty(hintText) && hintText.equals(getText()))) {
            container.setBackgroundResource(DrawableRes.bg_white_round_error_6);
            return false;
        } else {
            container.setBackgroundResource(DrawableRes.bg_white_round_6);
            return true;
        }
    }
}
