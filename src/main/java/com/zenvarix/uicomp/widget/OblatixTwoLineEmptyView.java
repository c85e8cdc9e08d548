/*
 * Empty-state panel with a coloured background layout, an optional icon and two hint lines. The
 * constructor reads the background colour (default C6), the icon drawable, an icon-visibility flag
 * (default true) and the two texts from XML, inflates the layout, and applies them to the child
 * views. Missing or empty texts and a missing icon keep whatever the layout defines. The setters
 * change the text, background or icon after construction.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StyleableRes;

public class OblatixTwoLineEmptyView extends FrameLayout {

    private int backgroundColor;
    private String lineOne;
    private String lineTwo;
    private Drawable iconDrawable;
    private boolean iconShow;
    private TextView hintOne;
    private TextView hintTwo;
    private LinearLayout layoutView;
    private ImageView iconView;

    public OblatixTwoLineEmptyView(Context context) {
        this(context, null);
    }

    public OblatixTwoLineEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OblatixTwoLineEmptyView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All attributes are read into fields and the array is recycled before inflation; the
        // fields are applied once the child views exist.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.OblatixTwoLineEmptyView);

        backgroundColor = typedArray.getColor(StyleableRes.OblatixTwoLineEmptyView_bg_color, context.getResources().getColor(ColorResources.C6));

        iconDrawable = typedArray.getDrawable(StyleableRes.OblatixTwoLineEmptyView_icon_img);

        iconShow = typedArray.getBoolean(StyleableRes.OblatixTwoLineEmptyView_icon_show, true);

        lineOne = typedArray.getString(StyleableRes.OblatixTwoLineEmptyView_line_one);

        lineTwo = typedArray.getString(StyleableRes.OblatixTwoLineEmptyView_line_two);

        typedArray.recycle();

        LayoutInflater.from(context).inflate(LayoutRes.oblatix_two_line_empty_view, this);
        layoutView = findViewById(ResourceIds.layout_view);
        iconView = findViewById(ResourceIds.iv);
        hintOne = findViewById(ResourceIds.tv_hint_one);
        hintTwo = findViewById(ResourceIds.tv_hint_two);

        layoutView.setBackgroundColor(backgroundColor);
        // TextUtils.isEmpty also covers the null that getString returns when the attribute is
        // absent.
        if (!TextUtils.isEmpty(lineOne))
            hintOne.setText(lineOne);
        if (!TextUtils.isEmpty(lineTwo))
            hintTwo.setText(lineTwo);
        if (iconDrawable != null)
            iconView.setImageDrawable(iconDrawable);
        // GONE also removes the icon's space from the layout, and no method in this class makes it
        // visible again.
        if (!iconShow)
            iconView.setVisibility(View.GONE);
    }

    /**
     * Both arguments are string resource ids, not texts.
     */
    public final void setHints(int lineOneRes, int lineTwoRes) {
        hintOne.setText(lineOneRes);
        hintTwo.setText(lineTwoRes);
    }

    /**
     * The second line's text is emptied, but its visibility is left unchanged.
     */
    public final void setHint(String lineOne) {
        hintOne.setText(lineOne);
        hintTwo.setText("");
    }

    /**
     * Keeps the field in step with the colour applied to the layout.
     */
    public void setLayoutBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        layoutView.setBackgroundColor(backgroundColor);
    }

    /**
     * Changes the image only, so an icon hidden by icon_show stays hidden.
     */
    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }
}
