/*
 * Select-style form field made of a required marker, a title, an input box with long-press
 * disabled, and optional info text. The constructor inflates the layout, binds the views, then
 * reads the SelectInputComponentView XML attributes and applies each one through the same public
 * setters callers use. Callers get taps through setOnViewClickListener and fill the box with
 * setInput. showError and showNormal swap the input background and record the state in isNormal.
 * setVisibility and the constructor both queue applyDefaultHeight, which sets the input to 52dp.
 */
package com.zenvarix.uicomp.form.abroad;

import app.util.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resource5.ColorResources;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StyleableRes;


import app.click.SimpleTextWatcher;

public class SelectInputComponentView extends LinearLayout implements InputTextSource {
    public static final int unsetValue = 0;
    private ImageView requiredIcon;
    private TextView titleView;
    private EditText inputEditText;
    private TextView infoView;
    boolean isNormal = true; // 存储错误态/正常态的字段

    /**
     * Raw attribute values read once in the constructor. The setters never update them.
     */
    private Drawable background;
    private String titleVisibility;
    private String infoVisibility;
    private String titleText;
    private String inputHint;
    private String inputText;
    private String infoText;
    /**
     * Integer.MAX_VALUE when the attribute is absent, which the constructor treats as no limit.
     */
    private int maxLength;
    private boolean disabled;
    private boolean required;

    public SelectInputComponentView(Context context) {
        this(context, null);
    }

    public SelectInputComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectInputComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutRes.view_component_select_input, this);
        requiredIcon = findViewById(ResourceIds.iv_required);
        titleView = findViewById(ResourceIds.tv_title);
        infoView = findViewById(ResourceIds.tv_info);
        inputEditText = findViewById(ResourceIds.et_input);
        // Queued so the 52dp height is set after construction and replaces any height given in the
        // layout file.
        inputEditText.post(() -> applyDefaultHeight(SelectInputComponentView.this));
        // Disabling long-press keeps the text selection and paste menu from opening on this field.
        inputEditText.setLongClickable(false);
        inputEditText.addTextChangedListener(new SelectInputTextWatcher(this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SelectInputComponentView);
        if (typedArray != null) {
            disabled = typedArray.getBoolean(StyleableRes.SelectInputComponentView_disable, false);
            required = typedArray.getBoolean(StyleableRes.SelectInputComponentView_required, false);
            background = typedArray.getDrawable(StyleableRes.SelectInputComponentView_background);
            titleVisibility = typedArray.getString(StyleableRes.SelectInputComponentView_title_visibility);
            titleText = typedArray.getString(StyleableRes.SelectInputComponentView_title_text);
            inputHint = typedArray.getString(StyleableRes.SelectInputComponentView_input_hint);
            inputText = typedArray.getString(StyleableRes.SelectInputComponentView_input_text);
            maxLength = typedArray.getInt(StyleableRes.SelectInputComponentView_max_length, Integer.MAX_VALUE);
            infoVisibility = typedArray.getString(StyleableRes.SelectInputComponentView_info_visibility);
            infoText = typedArray.getString(StyleableRes.SelectInputComponentView_info_text);
            // Every value is copied out before recycle, because the TypedArray must not be read
            // after it is recycled.
            typedArray.recycle();

            // setDisable runs before setBgDrawable, so an XML background replaces the disabled or
            // normal drawable that setDisable sets.
            setDisable(disabled);
            setRequired(required);
            if (background != null) {
                setBgDrawable(background);
            }
            if (!TextUtils.isEmpty(titleText)) {
                setTitle(titleText);
            }
            if (!TextUtils.isEmpty(infoText)) {
                setInfo(infoText);
            }
            if (!TextUtils.isEmpty(inputHint)) {
                setInputHint(inputHint);
            }
            // Goes through the text watchers, so it also reaches SelectInputTextWatcher.
            if (!TextUtils.isEmpty(inputText)) {
                setInput(inputText);
            }
            // Only an explicit max_length installs a filter. The default Integer.MAX_VALUE leaves
            // the input's filters as inflated.
            if (maxLength < Integer.MAX_VALUE) {
                setMaxLength(maxLength);
            }
            // Runs after setTitle, which forces VISIBLE, so the XML value wins. Any non-empty
            // value other than "gone" or "invisible" counts as visible, for example "shown" gives
            // VISIBLE.
            if (!TextUtils.isEmpty(titleVisibility)) {
                if ("gone".equals(titleVisibility)) {
                    setTitleVisibility(GONE);
                } else if ("invisible".equals(titleVisibility)) {
                    setTitleVisibility(INVISIBLE);
                } else {
                    setTitleVisibility(VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(infoVisibility)) {
                if ("gone".equals(infoVisibility)) {
                    setInfoVisibility(GONE);
                } else if ("invisible".equals(infoVisibility)) {
                    setInfoVisibility(INVISIBLE);
                } else {
                    setInfoVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * 展示错误态
     */
    public final void showError() {
        // Replaces any background from setBgDrawable or setDisable with the error drawable.
        inputEditText.setBackgroundResource(DrawableRes.draw_lay_common_corner8_error);
        isNormal = false;
    }

    /**
     * 展示正常态
     */
    public final void showNormal() {
        // Restores the standard drawable, not a custom one set earlier through setBgDrawable.
        inputEditText.setBackgroundResource(DrawableRes.draw_lay_common_corner8);
        isNormal = true;
    }

    public void setBgDrawable(Drawable drawable) {
        inputEditText.setBackground(drawable);
    }

    /**
     * Changes only the title colour and the input background. It does not change whether the input
     * is enabled or clickable.
     */
    public void setDisable(boolean disable) {
        if (disable) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_C));
            inputEditText.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.draw_lay_common_corner8_disable));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_666666));
            inputEditText.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.draw_lay_common_corner8));
        }
    }

    /**
     * Setting any info text also makes the info view visible.
     */
    public void setInfo(String info) {
        infoView.setText(info);
        setInfoVisibility(VISIBLE);
    }

    public void setInfoVisibility(int visibility) {
        infoView.setVisibility(visibility);
    }

    /**
     * id is a string resource id, resolved by the EditText.
     */
    public void setInput(int id) {
        inputEditText.setText(id);
    }

    public void setInput(String info) {
        inputEditText.setText(info);
    }

    public void setInput(CharSequence info) {
        inputEditText.setText(info);
    }

    public void setInputHint(int id) {
        inputEditText.setHint(id);
    }

    public void setInputHint(String hint) {
        inputEditText.setHint(hint);
    }

    public void setInputHint(CharSequence hint) {
        inputEditText.setHint(hint);
    }

    /**
     * Replaces all existing input filters with one LengthFilter. For example, setMaxLength(10)
     * caps both typed text and text passed to setInput at 10 characters.
     */
    public void setMaxLength(int maxLength) {
        InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = maxLengthFilter;
        inputEditText.setFilters(inputFilters);
    }

    /**
     * The listener goes on the inner EditText, not on this layout, so taps on the title or info
     * text do not reach it.
     */
    public void setOnViewClickListener(OnClickListener onClickListener) {
        inputEditText.setOnClickListener(onClickListener);
    }

    public void setRequired(boolean required) {
        if (required) {
            requiredIcon.setVisibility(VISIBLE);
        } else {
            requiredIcon.setVisibility(GONE);
        }
    }

    /**
     * Adds a watcher rather than replacing one, so calling this twice registers two watchers.
     */
    public void setTextWatcher(SimpleTextWatcher textWatcher) {
        inputEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Every setTitle overload also forces the title visible.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        setTitleVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        setTitleVisibility(VISIBLE);
    }

    public void setTitle(int id) {
        titleView.setText(id);
        setTitleVisibility(VISIBLE);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        // The whole change is deferred to the next message-loop turn, so the view's visibility
        // still reads the old value right after this call. The input's height is then set to 52dp,
        // keeping its existing width, margins and weight.
        inputEditText.post(() -> {
            SelectInputComponentView.super.setVisibility(visibility);
            inputEditText.setVisibility(visibility);
            applyDefaultHeight(SelectInputComponentView.this);
        });
    }

    public final void requestInputFocus() {
        inputEditText.requestFocus();
    }

    public int getDefaultInputType() {
        return InputType.TYPE_NULL;
    }

    public EditText getInputEt() {
        return inputEditText;
    }

    /**
     * Returns a String copy, so later edits do not change the returned value.
     */
    public CharSequence getInputText() {
        return inputEditText.getText().toString();
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    /**
     * Static so the queued lambdas can pass the view in. Only the height of the existing layout
     * params is rewritten, and reapplying them triggers a new layout pass.
     */
    public static void applyDefaultHeight(SelectInputComponentView who) {
        who.inputEditText.getLayoutParams().height = (int) DensityUtil.dp2px((float) 52);
        who.inputEditText.setLayoutParams(who.inputEditText.getLayoutParams());
    }
}
