/*
 * Shows a labelled text entry with an optional unit label. The constructor reads the label, the
 * hint, the unit and a unit-visibility flag from attributes, inflates the layout, applies them,
 * and registers a SingleInputTextWatcher built with this view on the input. getText reads the
 * input through FieldText.of, and validate uses that result to pick the error or normal background
 * for the container.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

/**
 * 输入类型控件
 */
public class SingleInputView extends FrameLayout {

    private TextView titleView;

    private TextView inputView;

    private TextView unitView;

    /**
     * Package-private, unlike the other views.
     */
    View container;

    private String leftText;

    private String rightHint;

    private String rightUnit;

    private boolean unitShow;

    /**
     * Package-private and stored by setOnInputChangedListener.
     */
    OnInputChangedListener listener;

    public interface OnInputChangedListener {

        void afterTextChanged(Editable editable);

    }

    public SingleInputView(Context context) {
        this(context, null);
    }

    public SingleInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SingleInputView );
        leftText = typedArray.getString(StyleableRes.SingleInputView_left_text);
        rightHint = typedArray.getString(StyleableRes.SingleInputView_right_hint);
        rightUnit = typedArray.getString(StyleableRes.SingleInputView_right_unit);
        // The unit is shown unless the attribute sets this to false.
        unitShow = typedArray.getBoolean(StyleableRes.SingleInputView_unit_show, true);
        typedArray.recycle();

        LayoutInflater.from(getContext()).inflate(LayoutRes.single_input_view, this);
        titleView = findViewById(ResourceIds.tv_title);
        inputView = findViewById(ResourceIds.tv_input);
        unitView = findViewById(ResourceIds.tv_right_unit);
        container = findViewById(ResourceIds.lay_container);

        // A missing label attribute leaves leftText null, and the title then shows empty text.
        titleView.setText(leftText);
        // The hint is applied only when non-empty, so the layout's own hint stays otherwise.
        if (!TextUtils.isEmpty(rightHint)) {
            inputView.setHint(rightHint);
        }
        // GONE rather than INVISIBLE, so a hidden unit gives its space to the input.
        unitView.setVisibility(unitShow ? VISIBLE : GONE);
        unitView.setText(rightUnit);
        // Registered last, after all the constructor's own view setup.
        inputView.addTextChangedListener(new SingleInputTextWatcher(this));
    }

    /**
     * Returns the please_input string followed by the label, or the string alone when the label is
     * null.
     */
    public String getEmptyHint() {
        return getResources().getString(StringIds.please_input) + (leftText == null ? "" : leftText);
    }


    /**
     * Replaces every filter on the input, including any set in the layout.
     */
    public void setInputFilter(InputFilter[] filters) {
        inputView.setFilters(filters);
    }


    /**
     * Text set here also passes through the watcher registered in the constructor.
     */
    public void setText(String text) {
        inputView.setText(text);
    }

    public String getText() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(inputView);
    }


    /**
     * 输入改变监听
     * @param listener
     */
    public final void setOnInputChangedListener(OnInputChangedListener listener) {
        this.listener = listener;
    }

    //校验是否已输入，并更新背景
    public final boolean validate() {
        // isEmpty checks only length, so input of spaces alone counts as entered.
        if (TextUtils.isEmpty(getText())) {
            container.setBackgroundResource(DrawableRes.bg_white_round_error_6);
            return false;
        } else {
            container.setBackgroundResource(DrawableRes.bg_white_round_6);
            return true;
        }
    }
}
