/*
 * Draws a rounded horizontal bar: a full-size background in one colour, then a progress part
 * filled with a horizontal gradient from the start colour to the end colour. init reads the corner
 * radius, the colours and the initial progress from XML attributes, with gray, blue, red and 0 as
 * defaults, and prepares the reusable paints and rects. Progress is a percentage of the view
 * width. setProgress stores the new value and triggers a redraw. When ViewHelper.isRtl() reports
 * right-to-left, the fill grows from the right edge instead of the left.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.resource5.StyleableRes;
import com.zenvarix.uicomp.utils.ViewHelper;

public class HorizontalProgressBar extends View {
    private int cornerRadius;
    private int backgroundColor;
    private int progressColorStart;
    private int progressColorEnd;
    /**
     * Percentage of the width to fill, so 100 fills the whole bar; no range check is made.
     */
    private float progress;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF backgroundRect;
    private RectF progressRect;

    public HorizontalProgressBar(Context context) {
        super(context);
        init(null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * attrs is null from the one-argument constructor, and then every read falls back to its
     * default. The TypedArray is recycled only after all values have been read.
     */
    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.HorizontalProgressBar);
        cornerRadius = a.getDimensionPixelSize(StyleableRes.HorizontalProgressBar_hpb_cornerRadius, 0);
        backgroundColor = a.getColor(StyleableRes.HorizontalProgressBar_hpb_backgroundColor, Color.GRAY);
        progressColorStart = a.getColor(StyleableRes.HorizontalProgressBar_hpb_progressColorStart, Color.BLUE);
        progressColorEnd = a.getColor(StyleableRes.HorizontalProgressBar_hpb_progressColorEnd, Color.RED);
        progress = a.getFloat(StyleableRes.HorizontalProgressBar_hpb_progress, 0);
        a.recycle();

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        backgroundRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background rect is refreshed on every draw, so it follows size changes without any
        // onSizeChanged handling.
        backgroundRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

        // With progress 40 and width 300 this is 120 px; in RTL the fill spans x 180 to 300.
        float progressWidth = progress * getWidth() / 100;
        if (ViewHelper.isRtl()) {
            progressRect.set(getWidth() - progressWidth, 0, getWidth(), getHeight());
            // A new gradient is built each draw because its endpoints follow progressWidth. The
            // start colour always sits at the fill's trailing edge and the end colour at its
            // leading edge, whatever the progress.
            progressPaint.setShader(new LinearGradient(getWidth() - progressWidth, 0, getWidth(), 0, progressColorStart, progressColorEnd, Shader.TileMode.CLAMP));
        } else {
            progressRect.set(0, 0, progressWidth, getHeight());
            progressPaint.setShader(new LinearGradient(0, 0, progressWidth, 0, progressColorStart, progressColorEnd, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    /**
     * Only invalidate is needed, because the progress affects drawing and not the measured size.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
