/*
 * A pager title for the magicindicator common navigator that keeps the parent's colour transition
 * and switches the text size: 20dp for the selected tab and 16dp for the others.
 */
package com.zenvarix.dorlerex.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 滑动的缩放效果
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        // Every title gets 15dp horizontal padding and a maximum width of 230dp.
        int padding = (int) DensityUtil.dp2px(context, 15);
        setPadding(padding, 0, padding, 0);
        setMaxWidth((int) DensityUtil.dp2px(context, 230));
    }

    @Override
    public final void onSelected(int index, int totalCount) {
    // The size is set outright when the selection changes, not blended with swipe progress here.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }


}
