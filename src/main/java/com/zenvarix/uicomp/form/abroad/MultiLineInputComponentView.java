/*
 * Multi-line version of the single-line form field. It inflates a multi-line layout, reports a
 * multi-line text input type as the default, and lets the input box grow with its content above a
 * minimum height. initView runs inside the parent constructor, before XML attributes are read, so
 * an XML input_type still replaces this default.
 */
package com.zenvarix.uicomp.form.abroad;

import app.util.DensityUtil;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

import app.click.SimpleTextWatcher;

/**
 * {@link SingleLineInputComponentView} 的多行规格
 *
 */
public class MultiLineInputComponentView extends SingleLineInputComponentView {
    public MultiLineInputComponentView(Context context) {
        this(context, null);
    }

    public MultiLineInputComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineInputComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initView(Context context) {
        // This layout is bound without the info view, so infoView keeps whatever value it already
        // had.
        LayoutInflater.from(context).inflate(LayoutRes.view_component_multi_line_input, this);
        requiredIcon = findViewById(ResourceIds.iv_required);
        titleView = findViewById(ResourceIds.tv_title);
        inputEditText = findViewById(ResourceIds.et_input);
        // Queued on the input's message loop, so the height change runs after the constructor has
        // finished.
        inputEditText.post(() -> adjustEditHeight(MultiLineInputComponentView.this));
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing any character clears an error state set by showError. Deleting all the
                // text does not bring the error back.
                if (s.length() > 0) {
                    if (!isNormal) {
                        showNormal();
                    }
                }
            }
        });
    }

    @Override
    public int getDefaultInputType() {
        // The parent constructor reads this through a virtual call as the fallback when XML gives
        // no input_type.
        return InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT;
    }

    public static void adjustEditHeight(MultiLineInputComponentView who) {
        // WRAP_CONTENT lets the box grow with its lines; it never drops below 70dp.
        who.inputEditText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        who.inputEditText.setLayoutParams(who.inputEditText.getLayoutParams());
        int height = (int) DensityUtil.dp2px((float) 70);
        who.inputEditText.setMinHeight(height);
    }
}
