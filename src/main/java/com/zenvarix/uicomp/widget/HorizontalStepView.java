/*
 * Draws a horizontal step indicator: max + 1 circles on the vertical centre line, joined by max
 * lines. Circles and lines before step use the "past" style, the circle at step uses the "current"
 * style, and later ones use the "future" style. Each style has its own size, colour and hollow
 * flag. All values come from XML in the two-argument constructor; the one-argument constructor
 * only creates the paint and leaves sizes, colours and max at zero. Only setStep requests a
 * redraw; the other setters take effect at the next draw. getStepX is public, so callers can line
 * things up with circle centres.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import app.resource5.StyleableRes;

public class HorizontalStepView extends View {

    /**
     * Circle diameters in pixels; getCircleRadius halves them.
     */
    private int pastCircleSize;
    private int currentCircleSize;
    private int futureCircleSize;

    private int pastCircleColor;
    private int currentCircleColor;
    private int futureCircleColor;

    private int pastLineColor;
    private int futureLineColor;

    private int pastLineHeight;
    private int futureLineHeight;

    /**
     * A hollow circle is drawn as an outline of width circleStrokeWidth instead of being filled.
     */
    private boolean pastHollow;
    private boolean currentHollow;
    private boolean futureHollow;

    /**
     * Horizontal inset, split half at each end so the outermost circles stay inside the padding.
     */
    private int gapLength;
    private int max;
    /**
     * Index of the current circle, from 0 to max; setStep caps it at max but not below zero.
     */
    private int step = 0;

    private Paint paint;

    private int circleStrokeWidth;

    public HorizontalStepView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.HorizontalStepView);

        // The default 14 is raw pixels, not dp, because getDimensionPixelSize returns its default
        // unconverted.
        pastCircleSize = typedArray.getDimensionPixelSize(
            StyleableRes.HorizontalStepView_hs_pastCircleSize, 14);

        currentCircleSize = typedArray.getDimensionPixelSize(
            StyleableRes.HorizontalStepView_hs_currentCircleSize, 14);

        futureCircleSize = typedArray.getDimensionPixelSize(
            StyleableRes.HorizontalStepView_hs_futureCircleSize, 14);

        pastCircleColor = typedArray.getColor(StyleableRes.HorizontalStepView_hs_pastCircleColor,
            Color.parseColor("#FF9472"));

        currentCircleColor = typedArray.getColor(StyleableRes.HorizontalStepView_hs_currentCircleColor,
            Color.parseColor("#FF322F"));

        futureCircleColor = typedArray.getColor(StyleableRes.HorizontalStepView_hs_futureCircleColor,
            Color.parseColor("#F1B869"));

        pastLineColor = typedArray.getColor(StyleableRes.HorizontalStepView_hs_pastLineColor,
            Color.parseColor("#FF9965"));

        futureLineColor = typedArray.getColor(StyleableRes.HorizontalStepView_hs_futureLineColor,
            Color.parseColor("#F6D8B5"));

        pastLineHeight = typedArray.getDimensionPixelSize(
            StyleableRes.HorizontalStepView_hs_pastLineHeight, 2);

        futureLineHeight = typedArray.getDimensionPixelSize(
            StyleableRes.HorizontalStepView_hs_futureLineHeight, 2);

        pastHollow = typedArray.getBoolean(StyleableRes.HorizontalStepView_hs_isPastHollow, false);

        currentHollow = typedArray.getBoolean(StyleableRes.HorizontalStepView_hs_isCurrentHollow, false);

        futureHollow = typedArray.getBoolean(StyleableRes.HorizontalStepView_hs_isFutureHollow, true);

        gapLength = typedArray.getDimensionPixelSize(StyleableRes.HorizontalStepView_hs_gapLength, 0);

        // The fractional stroke width is truncated toward zero by the int cast.
        circleStrokeWidth = (int)typedArray.getDimension(StyleableRes.HorizontalStepView_hs_circleStrokeWidth,
            1);

        max = typedArray.getInteger(StyleableRes.HorizontalStepView_hs_max, 2);

        step = typedArray.getInteger(StyleableRes.HorizontalStepView_hs_step, 0);

        typedArray.recycle();

        // Overrides the value just read from hs_gapLength with the larger of the past and current
        // diameters plus 2. Sizes 14 and 20 give 22, an 11 px inset at each end; the future size
        // is not considered.
        gapLength = Math.max(pastCircleSize, currentCircleSize) + 2;

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Picks a diameter by comparing stepIndex with step and halves it by shifting; a size of 15
     * gives a radius of 7.
     */
    private int getCircleRadius(int stepIndex) {
        int size;
        if (stepIndex < step) {
            size = pastCircleSize;
        } else if (stepIndex == step) {
            size = currentCircleSize;
        } else {
            size = futureCircleSize;
        }
        return size >> 1;
    }

    /**
     * Distance between adjacent circle centres: width 300, no padding, gapLength 16 and max 2 give
     * 142.
     */
    private float getStepLength() {
        return (getWidth() - getPaddingLeft() - getPaddingRight() - gapLength) / (float)max;
    }

    /**
     * The first centre is at paddingLeft plus half of gapLength, in integer division; with the
     * numbers above the centres fall at 8, 150 and 292.
     */
    public final int getStepX(int stepIndex) {
        float x = getPaddingLeft() + gapLength / 2;
        return (int)(x + getStepLength() * stepIndex);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // After this translation y = 0 is the vertical middle, so lines and circles are drawn at y
        // 0. The save/restore pair undoes it.
        canvas.translate(0, getHeight() >> 1);

        paint.setStyle(Style.FILL);

        // Line i runs from circle i to circle i + 1 and is shortened by both radii, so it stops at
        // the circle edges instead of passing under them.
        for (int i = 0; i < max; i++) {
            if (i < step) {
                // 已走过的线
                paint.setColor(pastLineColor);
                paint.setStrokeWidth(pastLineHeight);
                canvas.drawLine(getStepX(i) + getCircleRadius(i), 0, getStepX(i + 1) - getCircleRadius(i + 1), 0, paint);
            } else {
                // 将要走的线
                paint.setColor(futureLineColor);
                paint.setStrokeWidth(futureLineHeight);
                canvas.drawLine(getStepX(i) + getCircleRadius(i), 0, getStepX(i + 1) - getCircleRadius(i + 1), 0, paint);
            }
        }

        for (int i = 0; i <= max; i++) {
            // Resetting to FILL on each pass matters because a hollow circle leaves the shared
            // paint in STROKE style; filled circles ignore the stroke width left over from the
            // line loop.
            paint.setStyle(Style.FILL);
            if (i < step) {
                // 已走过的圆圈
                paint.setColor(pastCircleColor);
                if (pastHollow) {
                    paint.setStyle(Style.STROKE);
                    paint.setStrokeWidth(circleStrokeWidth);
                }
            } else if (i == step) {
                // 当前的圆圈
                paint.setColor(currentCircleColor);
                if (currentHollow) {
                    paint.setStyle(Style.STROKE);
                    paint.setStrokeWidth(circleStrokeWidth);
                }
            } else {
                // 将要走的圆圈
                paint.setColor(futureCircleColor);
                if (futureHollow) {
                    paint.setStyle(Style.STROKE);
                    paint.setStrokeWidth(circleStrokeWidth);
                }
            }
            canvas.drawCircle(getStepX(i), 0, getCircleRadius(i), paint);
        }

        canvas.restore();
    }

    public int getCurrentCircleSize() {
        return currentCircleSize;
    }

    public int getFutureCircleSize() {
        return futureCircleSize;
    }

    public int getMax() {
        return max;
    }

    public int getPastCircleSize() {
        return pastCircleSize;
    }

    public int getStep() {
        return step;
    }

    public void setCurrentCircleColor(int currentCircleColor) {
        this.currentCircleColor = currentCircleColor;
    }

    public void setCurrentCircleSize(int currentCircleSize) {
        this.currentCircleSize = currentCircleSize;
    }

    public void setCurrentHollow(boolean currentHollow) {
        this.currentHollow = currentHollow;
    }

    public void setFutureCircleColor(int futureCircleColor) {
        this.futureCircleColor = futureCircleColor;
    }

    public void setFutureCircleSize(int futureCircleSize) {
        this.futureCircleSize = futureCircleSize;
    }

    public void setFutureHollow(boolean futureHollow) {
        this.futureHollow = futureHollow;
    }

    public void setFutureLineColor(int futureLineColor) {
        this.futureLineColor = futureLineColor;
    }

    /**
     * Does not re-clamp step or redraw, so a step above a smaller max stays until setStep is
     * called.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setPastCircleColor(int pastCircleColor) {
        this.pastCircleColor = pastCircleColor;
    }

    public void setPastCircleSize(int pastCircleSize) {
        this.pastCircleSize = pastCircleSize;
    }

    public void setPastHollow(boolean pastHollow) {
        this.pastHollow = pastHollow;
    }

    public void setPastLineColor(int pastLineColor) {
        this.pastLineColor = pastLineColor;
    }

    /**
     * Values above max are capped, so setStep(5) with max 2 stores 2 and the last circle becomes
     * current.
     */
    public void setStep(int step) {
        this.step = step;
        if (this.step > max)
            this.step = max;
        invalidate();
    }
}
