/*
 * Frame that shows one of two inflated background layouts, an arc variant or a plain one, chosen
 * by the isArc attribute or by setIsArc. Each change clears the children and inflates the chosen
 * layout again.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource5.LayoutRes;
import app.resource5.StyleableRes;

public class AbroadCollapsingBgView extends FrameLayout {
    private boolean isArc;

    public AbroadCollapsingBgView(@NonNull Context context) {
        this(context, null);
    }

    public AbroadCollapsingBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbroadCollapsingBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // isArc defaults to false when the attribute is absent; the array is recycled right after
        // it is read.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.BriviRelCollapsingBgView, defStyleAttr, 0);
        isArc = array.getBoolean(StyleableRes.BriviRelCollapsingBgView_isArc, false);
        array.recycle();
        updateLayout();
    }

    public void setIsArc(boolean arc) {
        isArc = arc;
        updateLayout();
    }

    private void updateLayout() {
        // Clearing first keeps the two layouts from stacking; the layout is inflated again even
        // when the flag has not changed.
        removeAllViews();
        if (isArc) {
            LayoutInflater.from(getContext()).inflate(LayoutRes.abroad_bg_collapsing_arc, this);
        } else {
            LayoutInflater.from(getContext()).inflate(LayoutRes.abroad_bg_collapsing, this);
        }
    }
}
