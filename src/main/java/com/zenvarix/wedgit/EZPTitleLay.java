/*
 * Builds a title row with a left text, a right text with an optional trailing icon, and a bottom
 * divider, all styled from XML attributes. The shorter constructors funnel into the three-argument
 * one. It inflates the layout, reads every attribute with a fallback default, recycles the
 * attribute array and then applies the copied values to the views. Afterwards only the right side
 * can be changed, through methods that return this so calls can be chained.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res2.AppLayoutRes;
import app.res2.ColorRes;
import app.res2.Dimen;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import res.StyleableRes;

public class EZPTitleLay extends FrameLayout {

    private TextView leftTitleView;
    private TextView rightTitleView;


    private String leftText;
    private String rightText;
    private float leftTextSize;
    private float rightTextSize;
    private int leftTextColor;
    private int rightTextColor;
    private int rightDrawableResId;
    private boolean bottomLineVisible = true;
    private int bottomLineColor;

    public EZPTitleLay(Context context) {
        this(context, null);
    }

    public EZPTitleLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZPTitleLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(AppLayoutRes.ezp_title_lay, this);
        leftTitleView = findViewById(ResourceIds.tv_left_title);
        rightTitleView = findViewById(ResourceIds.tv_right_title);
        // Any attribute missing from the XML takes a default: the FONT_16 dimension for both
        // texts, C_333333 for both text colors, the right-arrow icon, a visible divider and the
        // line_mine color.
        TypedArray types = context.obtainStyledAttributes(attrs, StyleableRes.ezptitle);
        leftText = types.getString(StyleableRes.ezptitle_left_text);
        rightText = types.getString(StyleableRes.ezptitle_right_text);
        // getDimension returns pixels, and the fallback from getDimensionPixelSize is in pixels
        // too, so both sizes are applied with COMPLEX_UNIT_PX below to avoid scaling them a second
        // time.
        leftTextSize = types.getDimension(StyleableRes.ezptitle_left_text_font, getResources().getDimensionPixelSize(Dimen.FONT_16));
        rightTextSize = types.getDimension(StyleableRes.ezptitle_right_text_font, getResources().getDimensionPixelSize(Dimen.FONT_16));
        leftTextColor = types.getColor(StyleableRes.ezptitle_left_text_color, getResources().getColor(ColorRes.C_333333));
        rightTextColor = types.getColor(StyleableRes.ezptitle_right_text_color, getResources().getColor(ColorRes.C_333333));
        rightDrawableResId = types.getResourceId(StyleableRes.ezptitle_right_text_draw, DrawableIds.icon_arrow_right);
        bottomLineVisible = types.getBoolean(StyleableRes.ezptitle_bottom_line_visibile,true);
        bottomLineColor = types.getColor(StyleableRes.ezptitle_bottom_line_color, getResources().getColor(ColorRes.line_mine));
        // The array is recycled only after every value has been copied into fields; it must not be
        // read after this point.
        types.recycle();
        leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTitleView.setTextColor(leftTextColor);
        leftTitleView.setText(leftText);
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTitleView.setTextColor(rightTextColor);
        rightTitleView.setText(rightText);
        // The icon is placed to the right of the text at its own intrinsic size.
        rightTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawableResId, 0);
        // The divider stays visible unless the attribute sets it to false; GONE also removes the
        // space it takes in the layout.
        if (bottomLineVisible){
            findViewById(ResourceIds.line_retailer_button).setVisibility(VISIBLE);
        }else {
            findViewById(ResourceIds.line_retailer_button).setVisibility(GONE);
        }
        findViewById(ResourceIds.line_retailer_button).setBackgroundColor(bottomLineColor);
    }

    /**
     * Removes any right-side icon, including the default arrow, and returns this so it can be
     * chained, for example clearRightDrawable().setRightText(text).
     */
    public final EZPTitleLay clearRightDrawable() {
        rightTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return this;
    }

    public final EZPTitleLay setRightText(String text) {
        rightTitleView.setText(text);
        return this;
    }
}
