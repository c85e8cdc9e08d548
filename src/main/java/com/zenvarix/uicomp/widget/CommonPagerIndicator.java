/*
 * Draws one drawable under or around pager tabs and slides it between tabs as the pager scrolls.
 * onPositionDataProvide stores the tab geometry. onPageScrolled turns the current tab, the next
 * tab and the scroll fraction into the drawable's bounds, then invalidates so onDraw paints it
 * there. The mode sets how the bounds follow each tab, the offsets inset or pad them, and two
 * interpolators move the left and right edges separately. The setters only store values, which
 * take effect at the next scroll callback.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import helper.TabPositionHelper;

import indicator.PagerIndicator;

import model.TabPosition;

public class CommonPagerIndicator extends View implements PagerIndicator {
    /**
     * Bounds rule: 0 fills the tab, 1 follows the tab's content box, and 2 centres a fixed-size
     * drawable in the tab; setMode accepts only these values.
     */
    private int mode;
    /**
     * The start curve moves the left edge and the end curve the right edge; using different curves
     * lets the indicator stretch and then shrink while it moves.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float drawableWidth;
    private float drawableHeight;
    private float xOffset;
    private float yOffset;

    /**
     * One Rect is reused and handed to the drawable on every update.
     */
    private Rect indicatorBounds = new Rect();
    private Drawable indicatorDrawable;
    private List<TabPosition> positionData;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        // The bounds stay unchanged until a drawable and non-empty tab data are both present.
        if (indicatorDrawable == null) {
            return;
        }
        if (positionData == null || positionData.isEmpty()) {
            return;
        }
        TabPosition current = TabPositionHelper.getPosition(positionData, position);
        TabPosition next = TabPositionHelper.getPosition(positionData, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;

        // Mode 0: the tab's edges are moved inward by xOffset, and the height spans the view minus
        // yOffset at the top and the bottom.
        if (mode == 0) {
            leftX = current.left + xOffset;
            nextLeftX = next.left + xOffset;
            rightX = current.right - xOffset;
            nextRightX = next.right - xOffset;
            indicatorBounds.top = (int) yOffset;
            indicatorBounds.bottom = (int) (getHeight() - yOffset);
        } else if (mode == 1) {
            // Mode 1: the content edges are inset by xOffset, and yOffset pads above and below the
            // content; the vertical span comes from the current tab only and is not interpolated.
            leftX = current.contentLeft + xOffset;
            nextLeftX = next.contentLeft + xOffset;
            rightX = current.contentRight - xOffset;
            nextRightX = next.contentRight - xOffset;
            indicatorBounds.top = (int) (current.contentTop - yOffset);
            indicatorBounds.bottom = (int) (current.contentBottom + yOffset);
        } else {
            // Mode 2: the drawable is centred in the tab. With tab 0 at 0..100, tab 1 at 100..200
            // and a width of 40, the spans are 30..70 and 130..170.
            leftX = current.left + (current.right - current.left - drawableWidth) / 2;
            nextLeftX = next.left + (next.right - next.left - drawableWidth) / 2;
            rightX = current.left + (current.right - current.left + drawableWidth) / 2;
            nextRightX = next.left + (next.right - next.left + drawableWidth) / 2;
            indicatorBounds.top = (int) (getHeight() - drawableHeight - yOffset);
            indicatorBounds.bottom = (int) (getHeight() - yOffset);
        }

        // Each edge moves from the current tab's value toward the next tab's by the interpolated
        // fraction. With linear curves and positionOffset 0.5, the mode-2 example gives left 80
        // and right 120; the casts truncate to whole pixels.
        indicatorBounds.left = (int) (leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset));
        indicatorBounds.right = (int) (rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset));
        indicatorDrawable.setBounds(indicatorBounds);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Draws at whatever bounds the last scroll callback set.
        if (indicatorDrawable != null) {
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    public final void onPositionDataProvide(List<TabPosition> dataList) {
        // Keeps the caller's list reference, not a copy.
        positionData = dataList;
    }

    /**
     * Attaching and detaching need no work here.
     */
    @Override
    public final void onAttachToMagicIndicator() {
    }

    @Override
    public final void onDetachFromMagicIndicator() {
    }

    public float getDrawableHeight() {
        return drawableHeight;
    }

    public float getDrawableWidth() {
        return drawableWidth;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public int getMode() {
        return mode;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setDrawableHeight(float drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public void setDrawableWidth(float drawableWidth) {
        this.drawableWidth = drawableWidth;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setMode(int mode) {
        // Any value other than 0, 1 or 2 throws, and the previous mode stays in place.
        if (mode != 2 && mode != 0 && mode != 1) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
