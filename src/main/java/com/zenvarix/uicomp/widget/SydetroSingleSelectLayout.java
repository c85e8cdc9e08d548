/*
 * A titled selectable row: the constructor inflates LayoutRes.widget_single_select, hides the
 * check icon, and fills the title from the sydetroSingleSelect attributes.
 */
package com.zenvarix.uicomp.widget;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StyleableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SydetroSingleSelectLayout extends RelativeLayout {
    private TextView titleView;

    private View bottomLine;

    public SydetroSingleSelectLayout(Context context) {
        this(context, null);
    }

    public SydetroSingleSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.widget_single_select, this);
        titleView = findViewById(ResourceIds.tv_select_title);
        ImageView selectedView = findViewById(ResourceIds.tv_selected);
        selectedView.setVisibility(GONE);//默认隐藏勾勾
        bottomLine=findViewById(ResourceIds.view_bottom_line);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.sydetroSingleSelect);
        // A missing title attribute gives null from getString, which leaves the text empty;
        // maxline defaults to 1, so long titles are cut to one line unless the XML sets it.
        titleView.setText(a.getString(StyleableRes.sydetroSingleSelect_title));
        titleView.setMaxLines(a.getInt(StyleableRes.sydetroSingleSelect_maxline,1));
        // Recycled after both reads; the array must not be read afterwards.
        a.recycle();

    }
}
