/*
 * Draws a row of stepCount segments separated by a 2 dp gap. The first activeCount segments use
 * the active colour and the rest use the inactive one. The segments are joined by 45-degree
 * triangles: each segment except the last ends in a lower triangle, and each segment except the
 * first starts with an upper triangle, so neighbours read as a slanted chain. setSteps replaces
 * both counts and redraws; before it is called, stepCount is 5 and activeCount is 0.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.resource5.ColorResources;

public class HorizontalProgressView extends View {

    private int stepCount = 5;
    private int activeCount;
    private int gap;
    private Paint paint;
    private Path path;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = DensityUtil.dpToPx(context, 2f);
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
    }

    /**
     * stepCount must be positive because onDraw divides by it. activeCount is not checked: 0 or
     * less paints every segment inactive, and stepCount or more paints every segment active.
     */
    public final void setSteps(int activeCount, int stepCount) {
        if (stepCount <= 0) {
            throw new IllegalArgumentException();
        }
        this.stepCount = stepCount;
        this.activeCount = activeCount;
        requestLayout();
        invalidate();
    }

    /**
     * Triangle covering the top-right half of a square whose side is the view height, starting at
     * offsetX. It reuses the shared path and whatever colour the paint currently has.
     */
    private void drawUpperSlant(Canvas canvas, int offsetX) {
        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX + getHeight(), 0);
        path.lineTo(offsetX + getHeight(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Mirror of drawUpperSlant, covering the bottom-left half of a height-sized square at offsetX.
     */
    private void drawLowerSlant(Canvas canvas, int offsetX) {
        path.reset();
        path.moveTo(offsetX, 0);
        path.lineTo(offsetX, getHeight());
        path.lineTo(offsetX + getHeight(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int offsetX = 0;
        // Width 500 with a 4 px gap and 5 steps gives (500 - 16) / 5 = 96 px per segment; the
        // remainder of the integer division stays blank at the right.
        int rectWidth = (getWidth() - gap * (stepCount - 1)) / stepCount;
        int rectHeight = getHeight();
        for (int i = 0; i < stepCount; i++) {
            if (i > 0) {
                offsetX = (rectWidth + gap) * i;
            }
            if (i + 1 > activeCount) {
                paint.setColor(getResources().getColor(ColorResources.progress_unactive));
            } else {
                paint.setColor(getResources().getColor(ColorResources.progress_active));
            }
            // The first segment keeps a flat left edge and the last a flat right edge. With
            // stepCount 1 only this first-segment branch runs. A middle segment's flat part has
            // positive width only when rectWidth exceeds twice the height.
            if (i == 0) {
                canvas.drawRect(offsetX, 0, offsetX + rectWidth - rectHeight, rectHeight, paint);
                drawLowerSlant(canvas, offsetX + rectWidth - rectHeight);
            } else if (i == stepCount - 1) {
                drawUpperSlant(canvas, offsetX);
                canvas.drawRect(offsetX + rectHeight, 0, offsetX + rectWidth, rectHeight, paint);
            } else {
                drawUpperSlant(canvas, offsetX);
                canvas.drawRect(offsetX + rectHeight, 0, offsetX + rectWidth - rectHeight, rectHeight, paint);
                drawLowerSlant(canvas, offsetX + rectWidth - rectHeight);
            }
        }
    }
}
