/*
 * A title-value row: the title comes from the sydetroTitleValue title attribute at construction,
 * and setValue shows either the given text or a placeholder.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

public class SydetroTitleValueLayout extends RelativeLayout {
    private TextView titleView;
    private TextView valueView;
    /**
     * Text colours of the value view as inflated, captured before any change so setValue can
     * restore them after the grey placeholder colour.
     */
    private ColorStateList defaultValueColors;

    public SydetroTitleValueLayout(Context context) {
        this(context, null);
    }

    public SydetroTitleValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.sydetro_title_value_layout, this);
        titleView = findViewById(ResourceIds.tv_title);
        valueView = findViewById(ResourceIds.tv_value);
        defaultValueColors = valueView.getTextColors();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.sydetroTitleValue);
        titleView.setText(a.getString(StyleableRes.sydetroTitleValue_title));
        a.recycle();
    }

    /**
     * Null or empty shows the placeholder text in grey. The other branch restores the original
     * colour.
     */
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            // Placeholder is the StringIds.common_noedit resource in C_999999; a string of only
            // spaces is not empty and is shown as given.
            valueView.setText(StringIds.common_noedit);
            valueView.setTextColor(getResources().getColor(ColorResources.C_999999));
        } else {
            valueView.setText(value);
            valueView.setTextColor(defaultValueColors);
        }
    }
}
