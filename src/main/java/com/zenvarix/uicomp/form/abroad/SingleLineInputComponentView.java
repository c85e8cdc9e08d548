/*
 * Form field made of a required marker, a title that can carry a grey unit suffix, an input box,
 * optional info text and a normal/error background. The constructor first calls the overridable
 * initView to inflate and bind the views, then reads the BaseInputComponentView XML attributes and
 * applies each one through the public setters. A subclass that overrides initView must therefore
 * bind every view that the applied attributes touch. getDefaultInputType supplies the input type
 * when XML gives none, and typing any character after showError restores the normal background.
 */
package com.zenvarix.uicomp.form.abroad;

import app.util.DensityUtil;
import app.common.TextJoiner;
import app.common.StringUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.zenvarix.uicomp.utils.ViewHelper;

import app.resource5.ColorResources;
import app.resource5.DimenRes;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StyleableRes;

import app.click.SimpleTextWatcher;
import com.brivirel.selrevel.webview.ActionRunnable;

/**
 * abroad模块
 * {@link LinearLayout} 的子类，对外暴露一个输入区域表单的公共展示
 * 该控件有多个状态
 * <code>
 * &lt;com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView
 * xmlns:android=\"http://schemas.android.com/apk/res/android\"
 * android:layout_width=\"match_parent\"
 * xmlns:tools=\"http://schemas.android.com/tools\"
 * app:background=\"@drawable/draw_lay_f3f4f5_r4_bg\"
 * app:title_visibility=\"visible\" // gone/visible/invisible
 * app:title_text=\"输入框 title\"
 * app:unit_text=\"单位\"
 * app:input_hint=\"输入框 hint\"
 * app:max_length=\"10\"
 * app:required=\"true\"
 * app:input_type=\"1\"
 * app:info_visibility=\"gone\" // gone/visible/invisible
 * app:info_text=\"输入框右侧描述\"
 * android:layout_height=\"wrap_content\"/&gt;
 * </code>
 *
 */
public class SingleLineInputComponentView extends LinearLayout implements InputTextSource {
    /**
     * Views bound in initView. They are protected so a subclass with its own layout can assign
     * them.
     */
    protected ImageView requiredIcon;
    protected TextView titleView;
    protected EditText inputEditText;
    protected TextView infoView;
    protected boolean isNormal = true; // 存储错误态/正常态的字段

    /**
     * Raw attribute values read once in the constructor. setUnit later reads titleText, and no
     * setter updates these fields.
     */
    protected Drawable background;
    protected String titleVisibility;
    protected String infoVisibility;
    protected String titleText;
    protected String inputHint;
    protected String unitText;
    protected String inputText;
    protected String infoText;

    /**
     * Either the XML input_type or getDefaultInputType(). The constructor applies it unless it
     * equals Integer.MAX_VALUE.
     */
    protected int inputType;
    protected int maxLength;
    protected boolean required;

    public SingleLineInputComponentView(Context context) {
        this(context, null);
    }

    public SingleLineInputComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineInputComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView is overridable and runs before the attributes are read. A subclass override
        // therefore runs before that subclass's own field initialisers.
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.BaseInputComponentView);
        if (typedArray != null) {
            background = typedArray.getDrawable(StyleableRes.BaseInputComponentView_background);
            titleVisibility = typedArray.getString(StyleableRes.BaseInputComponentView_title_visibility);
            titleText = typedArray.getString(StyleableRes.BaseInputComponentView_title_text);
            unitText = typedArray.getString(StyleableRes.BaseInputComponentView_unit_text);
            inputHint = typedArray.getString(StyleableRes.BaseInputComponentView_input_hint);
            inputText = typedArray.getString(StyleableRes.BaseInputComponentView_input_text);
            maxLength = typedArray.getInt(StyleableRes.BaseInputComponentView_max_length, Integer.MAX_VALUE);
            required = typedArray.getBoolean(StyleableRes.BaseInputComponentView_required, false);
            // A virtual call, so a subclass default, such as the multi-line type, is used when the
            // attribute is absent.
            inputType = typedArray.getInt(StyleableRes.BaseInputComponentView_input_type, getDefaultInputType());
            infoVisibility = typedArray.getString(StyleableRes.BaseInputComponentView_info_visibility);
            infoText = typedArray.getString(StyleableRes.BaseInputComponentView_info_text);
            typedArray.recycle();

            // Always applied, so the required icon is hidden unless required is true in XML.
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
            // Runs after setTitle because setUnit rebuilds the title from titleText. For example,
            // title "Weight" and unit "kg" show "Weight (kg)" with " (kg)" in grey; a later
            // setTitle would drop the unit.
            if (!TextUtils.isEmpty(unitText)) {
                setUnit(unitText);
            }
            if (!TextUtils.isEmpty(inputHint)) {
                setInputHint(inputHint);
            }
            if (!TextUtils.isEmpty(inputText)) {
                setInput(inputText);
            }
            if (maxLength < Integer.MAX_VALUE) {
                setMaxLength(maxLength);
            }

            // Applied after setTitle and setInfo, which force VISIBLE, so the XML values win. Any
            // other non-empty value counts as visible.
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

            // An XML value of exactly Integer.MAX_VALUE is the only case that skips setInputType.
            if (inputType < Integer.MAX_VALUE) {
                setInputType(inputType);
            }
        }
    }

    /**
     * Overridable hook called from the constructor. The setters called later in the constructor
     * use the views it binds.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.view_component_single_line_input, this);
        requiredIcon = findViewById(ResourceIds.iv_required);
        titleView = findViewById(ResourceIds.tv_title);
        infoView = findViewById(ResourceIds.tv_info);
        inputEditText = findViewById(ResourceIds.et_input);
        // Queued on the input's message loop, so it runs after construction has finished.
        inputEditText.post(new ActionRunnable(SingleLineInputComponentView.this, 3));
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty text clears the error state. Clearing the field leaves the
                // state as it is.
                if (s.length() > 0) {
                    if (!isNormal) {
                        showNormal();
                    }
                }
            }
        });
    }

    /**
     * 判断必填标识是否可见
     *
     * @return 可见-true
     */
    public final boolean isRequiredVisible() {
        return ViewHelper.isVisible(requiredIcon);
    }

    /**
     * 展示错误态
     */
    public final void showError() {
        // Replaces any custom background from setBgDrawable with the error drawable.
        inputEditText.setBackgroundResource(DrawableRes.draw_lay_common_corner8_error);
        isNormal = false;
    }

    /**
     * 展示正常态
     */
    public final void showNormal() {
        // Restores the standard drawable, not a custom one.
        inputEditText.setBackgroundResource(DrawableRes.draw_lay_common_corner8);
        isNormal = true;
    }

    /**
     * java侧设置输入框的光标，调用方式示例 editText.setSelection(10);
     */
    public void setSelection(int index) {
        // index must be within 0 and the current text length, because EditText.setSelection throws
        // IndexOutOfBoundsException otherwise.
        inputEditText.setSelection(index);
    }

    public void setBgDrawable(Drawable drawable) {
        inputEditText.setBackground(drawable);
    }

    public void setInfo(String info) {
        infoView.setText(info);
        setInfoVisibility(VISIBLE);
    }

    public void setInfoVisibility(int visibility) {
        infoView.setVisibility(visibility);
    }

    public void setInput(int id) {
        inputEditText.setText(id);
    }

    public void setInput(String input) {
        inputEditText.setText(input);
    }

    public void setInput(CharSequence input) {
        inputEditText.setText(input);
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

    public void setInputType(int type) {
        inputEditText.setInputType(type);
    }

    public void setMaxLength(int maxLength) {
        InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter(
                maxLength);
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = maxLengthFilter;
        // Replaces all existing filters with this single LengthFilter, which also caps text passed
        // to setInput.
        inputEditText.setFilters(inputFilters);
    }

    public void setRequired(boolean required) {
        if (required) {
            requiredIcon.setVisibility(VISIBLE);
        } else {
            requiredIcon.setVisibility(GONE);
        }
    }

    public void setTextWatcher(SimpleTextWatcher textWatcher) {
        // Adds rather than replaces, so each call registers one more watcher.
        inputEditText.addTextChangedListener(textWatcher);
    }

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

    /**
     * Each setUnit overload wraps the unit as " (unit)" and joins it to titleText, the XML title,
     * not whatever setTitle last showed. The title's visibility is left unchanged.
     */
    public void setUnit(int id) {
        titleView.setText(buildUnitText(titleText, StringUtils.newBuilder(" (").append(getResources().getString(id)).append(")").toString()));
    }

    public void setUnit(String unit) {
        titleView.setText(buildUnitText(titleText, TextJoiner.concat(" (", unit, ")")));
    }

    public void setUnit(CharSequence unit) {
        // Uses string concatenation, so a null unit becomes " (null)".
        titleView.setText(buildUnitText(titleText, " (" + unit + ")"));
    }

    /**
     * Null or empty parts become "". The grey span covers only the suffix: title "Weight" (6
     * chars) and suffix " (kg)" (5 chars) give a span from 6 to 11, in sans at the FONT_16 size
     * with colour C_999999.
     */
    private SpannableStringBuilder buildUnitText(String title, String suffix) {
        title = (!TextUtils.isEmpty(title)) ? title : "";
        suffix = (!TextUtils.isEmpty(suffix)) ? suffix : "";
        SpannableStringBuilder text = new SpannableStringBuilder(com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(title, suffix));
        ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(ColorResources.C_999999));
        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan("sans", 0,
                this.getResources().getDimensionPixelSize(DimenRes.FONT_16), textColor, textColor);
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the suffix also takes the grey
        // style.
        text.setSpan(appearanceSpan, title.length(), title.length() + suffix.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    public final void requestInputFocus() {
        inputEditText.requestFocus();
    }

    /**
     * Subclasses override this to change the fallback type the constructor reads.
     */
    public int getDefaultInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    public EditText getInputEt() {
        return inputEditText;
    }

    public CharSequence getInputText() {
        // Returns a String copy, so later edits do not change the returned value.
        return inputEditText.getText().toString();
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    /**
     * Sets the input height to 52dp and keeps its other layout params. Reapplying the params
     * triggers a new layout pass.
     */
    public static void applyDefaultHeight(SingleLineInputComponentView who) {
        who.inputEditText.getLayoutParams().height = (int) DensityUtil.dp2px((float) 52);
        who.inputEditText.setLayoutParams(who.inputEditText.getLayoutParams());
    }
}
