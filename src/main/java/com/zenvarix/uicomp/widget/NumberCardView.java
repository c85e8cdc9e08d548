/*
 * Renders a string as a row of tiles, one TextView per character, each on its own rounded, filled
 * background, with weighted Space views between neighbours. Style comes from the field defaults
 * or, in the XML constructor, from attributes read before the first build. setText clears and
 * rebuilds every child from the current style fields. The style setters only change those fields,
 * so they show on screen after the next setText call.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

public class NumberCardView extends LinearLayout {
    public NumberCardView(Context context) {
        super(context);
    }

    private String text;

    public void setText(String text) {
        // Null or empty input returns at once, keeping the old children and the old text field.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.text = text;
        // Clearing first makes repeated calls replace the row instead of appending to it.
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // One drawable state is shared by every card, so all cards get the same radius and color.
        GradientDrawable backDrawable = new GradientDrawable();
        backDrawable.setCornerRadius(cornerRadius);
        backDrawable.setColor(textCardColor);
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            TextView textView = new TextView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setTextColor(textColor);
            // setTextSize(float) reads the value as sp, which is why the XML constructor converts
            // the attribute back to sp.
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER);
            // newDrawable gives each TextView its own drawable object built from the shared state.
            textView.setBackground(backDrawable.getConstantState().newDrawable());
            textView.setText(String.valueOf(charArray[i]));
            // These paddings are raw pixels and are not scaled by density.
            textView.setPadding(15, 0, 15, 0);
            addView(textView);
            // Spaces go only between characters, so "123" yields three TextViews and two Spaces,
            // five children in all.
            if (i < charArray.length - 1) {
                Space space = new Space(getContext());
                // Weight 1 lets every Space grow by an equal share of leftover width beyond its
                // spaceWidth pixels.
                space.setLayoutParams(new LayoutParams(spaceWidth, LayoutParams.WRAP_CONTENT, 1));
                addView(space);
            }
        }
    }


    /**
     * These defaults are all that the one-argument constructor uses; cornerRadius and spaceWidth
     * are pixels.
     */
    private int textColor = Color.parseColor("#FF2F22");
    private int textSize = 36;
    private int textCardColor = Color.parseColor("#FFF6F5");
    private int cornerRadius = 2;
    private int spaceWidth = 10;

    public NumberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, app.resource5.StyleableRes.NumberCardView);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // getDimension returns pixels, and dividing by scaledDensity gives sp again; at
        // scaledDensity 2 the default 36 * 2 = 72 px becomes 36.
        textSize = Math.round(a.getDimension(app.resource5.StyleableRes.NumberCardView_nc_textSize, 36 * scaledDensity) / scaledDensity);
        textColor = a.getColor(app.resource5.StyleableRes.NumberCardView_nc_textColor, Color.parseColor("#FF2F22"));
        textCardColor = a.getColor(app.resource5.StyleableRes.NumberCardView_nc_textCardColor, Color.parseColor("#FFF6F5"));
        cornerRadius = a.getDimensionPixelSize(app.resource5.StyleableRes.NumberCardView_nc_cornerRadius, 2);
        spaceWidth = a.getDimensionPixelSize(app.resource5.StyleableRes.NumberCardView_nc_spaceWidth, 10);
        // The field is stored before setText, so a missing attribute leaves text null and no
        // children are built.
        this.text = a.getString(app.resource5.StyleableRes.NumberCardView_nc_text);
        a.recycle();
        setText(this.text);
    }

    public String getText() {
        return text;
    }

    /**
     * Like the three setters below, this stores the value only; the row keeps its look until
     * setText runs again.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setTextCardColor(int textCardColor) {
        this.textCardColor = textCardColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
