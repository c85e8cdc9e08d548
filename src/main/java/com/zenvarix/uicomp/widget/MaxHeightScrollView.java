/*
 * Provides a NestedScrollView that caps its own height. When a maxHeight attribute or a
 * setMaxHeight value is present, onMeasure replaces the incoming height spec with an AT_MOST spec
 * of that many pixels, so the view grows with its content up to the cap and scrolls past it. The
 * value -1 means no cap, and the parent's spec is used unchanged.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MaxHeightScrollView extends NestedScrollView {

    private float maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context,null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, app.resource5.StyleableRes.MaxHeightScrollView,defStyle,0);
        // getDimension returns pixels. The -1 default, used when the attribute is absent, is the
        // no-cap sentinel.
        maxHeight = ta.getDimension(app.resource5.StyleableRes.MaxHeightScrollView_maxHeight,-1);

        ta.recycle();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else {
            try {
                // Example with a 500 px cap: content 300 px tall measures 300, while content 800
                // px tall measures 500 and scrolls.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The value is in pixels, and -1 removes the cap. requestLayout makes onMeasure run again with
     * the new value.
     */
    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
